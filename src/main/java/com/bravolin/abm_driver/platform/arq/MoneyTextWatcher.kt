package com.bravolin.abm_driver.platform.arq

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Shows the typed digits as reais with two decimals and no thousands separator: 5000 reads
 * "R$ 50,00". With no digit left the field is emptied.
 */
class MoneyTextWatcher(private val editText: EditText?) : TextWatcher {
    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (formatting || s == null) return
        val digits = s.filter { it.isDigit() }.trimStart('0').toString()
        val cents = digits.padStart(3, '0')
        val text = if (digits.isEmpty()) "" else "R$ ${cents.dropLast(2)},${cents.takeLast(2)}"
        if (text == s.toString()) return
        formatting = true
        editText?.setText(text)
        editText?.setSelection(text.length)
        formatting = false
    }
}
