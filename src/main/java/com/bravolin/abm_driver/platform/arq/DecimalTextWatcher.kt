package com.bravolin.abm_driver.platform.arq

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps digits and one decimal comma (a typed dot becomes the comma): "12.5" reads "12,5".
 */
class DecimalTextWatcher(private val editText: EditText?) : TextWatcher {
    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (formatting || s == null) return
        val comma = s.indexOfFirst { it == ',' || it == '.' }
        val text = buildString {
            s.forEachIndexed { i, c -> if (c.isDigit()) append(c) else if (i == comma) append(',') }
        }
        if (text == s.toString()) return
        formatting = true
        editText?.setText(text)
        editText?.setSelection(text.length)
        formatting = false
    }
}
