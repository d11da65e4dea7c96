package com.bravolin.abm_driver.platform.arq

import android.widget.EditText

/**
 * Keeps digits and one decimal comma (a typed dot becomes the comma): "12.5" reads "12,5".
 */
class DecimalTextWatcher(editText: EditText?) : ReformattingTextWatcher(editText) {
    override fun format(text: CharSequence): String {
        val comma = text.indexOfFirst { it == ',' || it == '.' }
        return buildString {
            text.forEachIndexed { i, c -> if (c.isDigit()) append(c) else if (i == comma) append(',') }
        }
    }
}
