// Stand-in for Anko's listener helpers (org.jetbrains.anko.sdk19.listeners, not served here):
// textChangedListener {} sets a TextWatcher from lambdas. Written from this project's callers.
@file:Suppress("unused")

package org.jetbrains.anko.sdk19.listeners

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

fun TextView.textChangedListener(init: TextChangedListener.() -> Unit) =
    addTextChangedListener(TextChangedListener().apply(init))

class TextChangedListener : TextWatcher {
    private var onChanged: ((CharSequence?, Int, Int, Int) -> Unit)? = null

    fun onTextChanged(listener: (text: CharSequence?, start: Int, before: Int, count: Int) -> Unit) {
        onChanged = listener
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onChanged?.invoke(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) = Unit
}
