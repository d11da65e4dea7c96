/*
 * Base holder for data-bound rows: bind lets the subclass fill the binding through attach, then
 * flushes pending bindings.
 */
package com.bravolin.abm_driver.platform.arq.extensions

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapterBindingHolder<T, VDB : ViewDataBinding>(private val binding: VDB) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(position: Int, item: T) {
        attach(position, item, binding, this)
        // Applies changes immediately rather than on the next frame.
        binding.executePendingBindings()
    }

    abstract fun attach(position: Int, item: T, binding: VDB, viewHolder: BaseRecyclerAdapterBindingHolder<T, VDB>)
}
