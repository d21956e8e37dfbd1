// Stand-in for Anko's Design module (org.jetbrains.anko.design, not served here): builds the
// Material TabLayout, AppBarLayout, CollapsingToolbarLayout and the androidx CoordinatorLayout.
// Written from this project's callers.
@file:Suppress("ClassName", "unused")

package org.jetbrains.anko.design

import android.content.Context
import android.view.View
import android.view.ViewManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.wrapContent

open class _AppBarLayout(ctx: Context) : AppBarLayout(ctx) {
    fun <T : View> T.lparams(
        width: Int = wrapContent,
        height: Int = wrapContent,
        init: AppBarLayout.LayoutParams.() -> Unit = {}
    ): T {
        this.layoutParams = AppBarLayout.LayoutParams(width, height).apply(init)
        return this
    }
}

open class _CollapsingToolbarLayout(ctx: Context) : CollapsingToolbarLayout(ctx) {
    fun <T : View> T.lparams(
        width: Int = wrapContent,
        height: Int = wrapContent,
        init: CollapsingToolbarLayout.LayoutParams.() -> Unit = {}
    ): T {
        this.layoutParams = CollapsingToolbarLayout.LayoutParams(width, height).apply(init)
        return this
    }
}

open class _CoordinatorLayout(ctx: Context) : CoordinatorLayout(ctx) {
    fun <T : View> T.lparams(
        width: Int = wrapContent,
        height: Int = wrapContent,
        init: CoordinatorLayout.LayoutParams.() -> Unit = {}
    ): T {
        this.layoutParams = CoordinatorLayout.LayoutParams(width, height).apply(init)
        return this
    }
}

/**
 * Builds a plain TabLayout, so its init block has no lparams helper for its children, unlike Anko,
 * which builds its own _TabLayout subclass here.
 */
inline fun ViewManager.tabLayout(init: TabLayout.() -> Unit = {}): TabLayout = ankoView(::TabLayout, 0, init)

inline fun ViewManager.appBarLayout(init: _AppBarLayout.() -> Unit = {}): _AppBarLayout =
    ankoView(::_AppBarLayout, 0, init)

inline fun ViewManager.collapsingToolbarLayout(init: _CollapsingToolbarLayout.() -> Unit = {}): _CollapsingToolbarLayout =
    ankoView(::_CollapsingToolbarLayout, 0, init)

inline fun ViewManager.coordinatorLayout(init: _CoordinatorLayout.() -> Unit = {}): _CoordinatorLayout =
    ankoView(::_CoordinatorLayout, 0, init)
