/*
 * Labels a slider value as its whole percent with the fraction dropped, so 42.9 shows 42%.
 */
package com.bravolin.abm_driver.presentation.driver.supply.fragments

import com.google.android.material.slider.LabelFormatter

object PercentLabelFormatter : LabelFormatter {
    override fun getFormattedValue(value: Float): String {
        return "${value.toInt()}%"
    }
}
