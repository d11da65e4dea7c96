package com.bravolin.abm_driver.platform.arq.extensions

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapterBinding<T, VDB : ViewDataBinding, VH : BaseRecyclerAdapterBindingHolder<T, VDB>>(
    val context: Context, items: MutableList<T>
) :
    RecyclerView.Adapter<VH>() {

    var items = items
    /**
     * allItems keeps the full, unfiltered list, so every filter call starts from all items rather
     * than the previous result.
     */
    val allItems = mutableListOf<T>().apply {
        addAll(items)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(position, items[position])
    }

    /**
     * Final, so every holder comes from prepareViewHolder; viewType is ignored, giving one holder
     * type per adapter.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return prepareViewHolder(parent)
    }

    abstract fun prepareViewHolder(parent: ViewGroup): VH

    /**
     * Filter items out of List it also use all items as well to manage the result
     *
     * @param query
     * @param comparator
     */
    fun filter(query: String, comparator: (String, T) -> Boolean) {
        // A blank or whitespace-only query restores every item; otherwise only items where
        // comparator(query, item) is true stay.
        items = if (query.trim().isBlank()) {
            allItems
        } else {
            allItems.filter {
                comparator(query, it)
            }.toMutableList()
        }
        notifyDataSetChanged()
    }

    /**
     * Updates items in case the UI needs immediate changes in Adapter
     *
     * @param items
     */
    fun updateItems(items: List<T>) {
        // Neither list change notifies the adapter here; the caller triggers the refresh.
        allItems.clear()
        allItems.addAll(items)
        this.items.run {
            clear()
            addAll(items)
        }
    }
}
