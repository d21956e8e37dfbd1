// Stand-in for Anko's AppCompat module (org.jetbrains.anko.appcompat.v7, not served here): builds
// the androidx Toolbar. Written from this project's callers.
@file:Suppress("ClassName", "unused")

package org.jetbrains.anko.appcompat.v7

import android.content.Context
import android.view.View
import android.view.ViewManager
import androidx.appcompat.widget.Toolbar
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.wrapContent

open class _Toolbar(ctx: Context) : Toolbar(ctx) {
    fun <T : View> T.lparams(
        width: Int = wrapContent,
        height: Int = wrapContent,
        init: Toolbar.LayoutParams.() -> Unit = {}
    ): T {
        this.layoutParams = Toolbar.LayoutParams(width, height).apply(init)
        return this
    }
}

inline fun ViewManager.toolbar(init: _Toolbar.() -> Unit = {}): _Toolbar = ankoView(::_Toolbar, 0, init)
