// Stand-in for Anko's custom-view builders (org.jetbrains.anko.custom, not served here): build any
// view, run its init block and add it to the parent. Written from this project's callers.
@file:Suppress("unused")

package org.jetbrains.anko.custom

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import org.jetbrains.anko.internals.AnkoInternals

/** Makes a view with [factory] in the parent's context (themed by [theme] if not 0), runs [init], adds it. */
inline fun <T : View> ViewManager.ankoView(factory: (ctx: Context) -> T, theme: Int, init: T.() -> Unit): T {
    val view = factory(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme))
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

/** Makes a view with [factory] (themed by [theme] if not 0) and runs [init]; it has no parent yet. */
inline fun <T : View> Context.ankoView(factory: (ctx: Context) -> T, theme: Int, init: T.() -> Unit): T {
    val view = factory(AnkoInternals.wrapContextIfNeeded(this, theme))
    view.init()
    AnkoInternals.addView(this, view)
    return view
}

inline fun <reified T : View> ViewManager.customView(theme: Int = 0, init: T.() -> Unit = {}): T =
    ankoView({ AnkoInternals.initiateView(it, T::class.java) }, theme, init)

inline fun <reified T : View> Context.customView(theme: Int = 0, init: T.() -> Unit = {}): T =
    ankoView({ AnkoInternals.initiateView(it, T::class.java) }, theme, init)

/** Runs [style] on this view and, if it is a ViewGroup, on each view below it. */
fun <T : View> T.style(style: (View) -> Unit): T {
    applyStyle(this, style)
    return this
}

private fun applyStyle(view: View, style: (View) -> Unit) {
    style(view)
    if (view is ViewGroup) for (i in 0 until view.childCount) applyStyle(view.getChildAt(i), style)
}
