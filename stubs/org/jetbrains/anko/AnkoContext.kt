// Stand-in for Anko (org.jetbrains.anko, not served here): AnkoContext, a ViewManager that holds
// the one root view built into it, and the UI {} entry points. Written from this project's callers.
@file:Suppress("unused")

package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import androidx.fragment.app.Fragment

interface AnkoContext<out T> : ViewManager {
    val ctx: Context
    val owner: T
    val view: View

    override fun updateViewLayout(view: View, params: ViewGroup.LayoutParams) =
        throw UnsupportedOperationException()

    override fun removeView(view: View) = throw UnsupportedOperationException()

    companion object {
        fun <T> create(ctx: Context, owner: T): AnkoContext<T> = AnkoContextImpl(ctx, owner)
    }
}

open class AnkoContextImpl<T>(override val ctx: Context, override val owner: T) : AnkoContext<T> {
    private var root: View? = null

    override val view: View
        get() = root ?: throw IllegalStateException("View was not set previously")

    override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
        if (view == null) return
        if (root != null) throw AnkoException("$this can hold one view only, and one is set already")
        root = view
        if (params != null) view.layoutParams = params
    }
}

fun AnkoContext<*>.dip(value: Int): Int = ctx.dip(value)
fun AnkoContext<*>.dip(value: Float): Int = ctx.dip(value)

/** Builds views into a fresh AnkoContext; its [AnkoContext.view] is the root built. */
inline fun Context.UI(init: AnkoContext<Context>.() -> Unit): AnkoContext<Context> =
    AnkoContext.create(this, this).apply(init)

/** As UI {}, and when [setContentView] is true the root built becomes the activity's content view. */
inline fun Activity.UI(setContentView: Boolean, init: AnkoContext<Activity>.() -> Unit): AnkoContext<Activity> =
    AnkoContext.create(this, this).apply {
        init()
        if (setContentView) this@UI.setContentView(view)
    }

inline fun Fragment.UI(init: AnkoContext<Fragment>.() -> Unit): AnkoContext<Fragment> =
    AnkoContext.create(requireActivity(), this).apply(init)
