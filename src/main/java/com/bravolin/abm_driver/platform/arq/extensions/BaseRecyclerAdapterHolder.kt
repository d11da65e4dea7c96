/*
 * Private base holder whose subclasses fill the row for an item through attach.
 */
package com.bravolin.abm_driver.platform.arq.extensions

import android.view.View
import androidx.recyclerview.widget.RecyclerView

private abstract class BaseRecyclerAdapterHolder<T>(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    abstract fun attach(position: Int, item: T)
}
