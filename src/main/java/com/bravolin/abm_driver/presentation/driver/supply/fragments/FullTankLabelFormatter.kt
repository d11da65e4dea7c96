/*
 * Labels a slider value as its truncated whole percent below 100, and as the full-tank text at 100
 * or above.
 */
package com.bravolin.abm_driver.presentation.driver.supply.fragments

import com.google.android.material.slider.LabelFormatter

object FullTankLabelFormatter : LabelFormatter {
    override fun getFormattedValue(value: Float): String {
        return if (value.toInt() < 100)
            "${value.toInt()}%"
        else
            "Tanque cheio"
    }
}
