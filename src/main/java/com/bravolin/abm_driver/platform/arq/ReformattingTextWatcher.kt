/*
 * Keeps an EditText's text equal to format of it: after each edit, afterTextChanged writes the
 * formatted text back with the cursor at the end, and the formatting flag makes the callback that
 * setText itself triggers return at once.
 */
package com.bravolin.abm_driver.platform.arq

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Replaces the field's text with [format] of it after each change (its own change included once).
 */
abstract class ReformattingTextWatcher(private val editText: EditText?) : TextWatcher {
    private var formatting = false

    protected abstract fun format(text: CharSequence): String

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (formatting || s == null) return
        val text = format(s)
        // Text that is already formatted returns here, so it causes no setText and no further
        // callback.
        if (text == s.toString()) return
        formatting = true
        editText?.setText(text)
        editText?.setSelection(text.length)
        formatting = false
    }
}
