package com.bravolin.abm_driver.platform.arq

import android.widget.EditText

/**
 * Shows the typed digits as reais with two decimals and no thousands separator: 5000 reads
 * "R$ 50,00". With no digit left the field is emptied.
 */
class MoneyTextWatcher(editText: EditText?) : ReformattingTextWatcher(editText) {
    override fun format(text: CharSequence): String {
        val digits = text.filter { it.isDigit() }.trimStart('0').toString()
        val cents = digits.padStart(3, '0')
        return if (digits.isEmpty()) "" else "R$ ${cents.dropLast(2)},${cents.takeLast(2)}"
    }
}
