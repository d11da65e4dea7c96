/*
 * Immutable pairing of a row's view, its item and position.
 */
package com.bravolin.abm_driver.platform.arq.extensions

import android.view.View

data class ViewHolder<T>(val view : View, val item : T, val position : Int)
