package com.bravolin.abm_driver.platform.arq.extensions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows items in this list, one row binding each: bindingInflater makes a row for its parent,
 * bindView fills it with the item at the given position.
 */
fun <T, VDB : ViewDataBinding> RecyclerView.createBindingRecyclerView(
    items: List<T>,
    bindingInflater: (ViewGroup, LayoutInflater) -> VDB,
    bindView: (T, VDB, Int) -> Unit
) {
    if (layoutManager == null) layoutManager = LinearLayoutManager(context)
    adapter = object : BaseRecyclerAdapterBinding<T, VDB, BaseRecyclerAdapterBindingHolder<T, VDB>>(context, items.toMutableList()) {
        override fun prepareViewHolder(parent: ViewGroup) =
            object : BaseRecyclerAdapterBindingHolder<T, VDB>(bindingInflater(parent, LayoutInflater.from(parent.context))) {
                override fun attach(position: Int, item: T, binding: VDB, viewHolder: BaseRecyclerAdapterBindingHolder<T, VDB>) =
                    bindView(item, binding, position)
            }
    }
}
