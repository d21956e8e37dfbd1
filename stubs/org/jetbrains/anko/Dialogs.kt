// Stand-in for Anko (org.jetbrains.anko, not served here): alert {} builds an android.app.AlertDialog
// whose content is the view built in customView {}. Written from this project's callers.
@file:Suppress("unused")

package org.jetbrains.anko

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.ViewManager

class AlertBuilder<out D : DialogInterface>(val ctx: Context, private val make: (AlertDialog.Builder) -> D) {
    private val builder = AlertDialog.Builder(ctx)

    /** The dialog shows the one view that [dsl] builds. */
    fun customView(dsl: ViewManager.() -> Unit) {
        builder.setView(ctx.UI(dsl).view)
    }

    fun build(): D = make(builder)

    fun show(): D = build().also { (it as? AlertDialog)?.show() }
}

fun Context.alert(init: AlertBuilder<DialogInterface>.() -> Unit): AlertBuilder<DialogInterface> =
    AlertBuilder<DialogInterface>(this) { it.create() }.apply(init)
