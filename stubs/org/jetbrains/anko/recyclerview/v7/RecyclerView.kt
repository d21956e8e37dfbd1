// Stand-in for Anko's RecyclerView module (org.jetbrains.anko.recyclerview.v7, not served here):
// builds the androidx RecyclerView. Written from this project's callers.
@file:Suppress("ClassName", "unused")

package org.jetbrains.anko.recyclerview.v7

import android.content.Context
import android.view.View
import android.view.ViewManager
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.wrapContent

open class _RecyclerView(ctx: Context) : RecyclerView(ctx) {
    /**
     * Only this width-and-height form exists here; Anko also offers lparams built from a Context
     * with attributes, or copied from other params.
     */
    fun <T : View> T.lparams(
        width: Int = wrapContent,
        height: Int = wrapContent,
        init: RecyclerView.LayoutParams.() -> Unit = {}
    ): T {
        this.layoutParams = RecyclerView.LayoutParams(width, height).apply(init)
        return this
    }
}

inline fun ViewManager.recyclerView(init: _RecyclerView.() -> Unit = {}): _RecyclerView =
    ankoView(::_RecyclerView, 0, init)

inline fun Context.recyclerView(init: _RecyclerView.() -> Unit = {}): _RecyclerView =
    ankoView(::_RecyclerView, 0, init)
