// Stand-in for Anko (org.jetbrains.anko, not served here): the listener helpers this project
// imports from the root package. Written from this project's callers.
@file:Suppress("unused")

package org.jetbrains.anko

import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.SearchView

fun View.onClick(l: (v: View?) -> Unit) = setOnClickListener { v -> l(v) }

fun CompoundButton.onCheckedChange(l: (buttonView: CompoundButton?, isChecked: Boolean) -> Unit) =
    setOnCheckedChangeListener { buttonView, isChecked -> l(buttonView, isChecked) }

fun AdapterView<*>.onItemClick(l: (parent: AdapterView<*>?, view: View?, position: Int, id: Long) -> Unit) =
    setOnItemClickListener { parent, view, position, id -> l(parent, view, position, id) }

fun SearchView.onQueryTextListener(init: QueryTextListener.() -> Unit) =
    setOnQueryTextListener(QueryTextListener().apply(init))

/** A SearchView listener set up from lambdas; an unset one leaves the event to the view (false). */
class QueryTextListener : SearchView.OnQueryTextListener {
    private var onChange: ((String?) -> Boolean)? = null
    private var onSubmit: ((String?) -> Boolean)? = null

    fun onQueryTextChange(listener: (String?) -> Boolean) {
        onChange = listener
    }

    fun onQueryTextSubmit(listener: (String?) -> Boolean) {
        onSubmit = listener
    }

    override fun onQueryTextChange(newText: String?): Boolean = onChange?.invoke(newText) ?: false

    override fun onQueryTextSubmit(query: String?): Boolean = onSubmit?.invoke(query) ?: false
}
