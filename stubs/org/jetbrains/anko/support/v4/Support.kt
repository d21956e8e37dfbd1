// Stand-in for Anko's support-v4 module (org.jetbrains.anko.support.v4, not served here): builders
// for the androidx NestedScrollView, ViewPager and DrawerLayout, and the Fragment helpers (dip, ctx,
// starting activities, the page-change listener). Written from this project's callers.
@file:Suppress("ClassName", "unused")

package org.jetbrains.anko.support.v4

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewManager
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.wrapContent

open class _NestedScrollView(ctx: Context) : NestedScrollView(ctx) {
    fun <T : View> T.lparams(
        width: Int = wrapContent,
        height: Int = wrapContent,
        init: FrameLayout.LayoutParams.() -> Unit = {}
    ): T {
        this.layoutParams = FrameLayout.LayoutParams(width, height).apply(init)
        return this
    }
}

open class _DrawerLayout(ctx: Context) : DrawerLayout(ctx) {
    fun <T : View> T.lparams(
        width: Int = wrapContent,
        height: Int = wrapContent,
        init: DrawerLayout.LayoutParams.() -> Unit = {}
    ): T {
        this.layoutParams = DrawerLayout.LayoutParams(width, height).apply(init)
        return this
    }
}

inline fun ViewManager.nestedScrollView(init: _NestedScrollView.() -> Unit = {}): _NestedScrollView =
    ankoView(::_NestedScrollView, 0, init)

inline fun Context.nestedScrollView(init: _NestedScrollView.() -> Unit = {}): _NestedScrollView =
    ankoView(::_NestedScrollView, 0, init)

inline fun ViewManager.viewPager(init: ViewPager.() -> Unit = {}): ViewPager = ankoView(::ViewPager, 0, init)

inline fun ViewManager.drawerLayout(init: _DrawerLayout.() -> Unit = {}): _DrawerLayout =
    ankoView(::_DrawerLayout, 0, init)

val Fragment.ctx: Context
    get() = requireActivity()

fun Fragment.dip(value: Int): Int = requireActivity().dip(value)
fun Fragment.dip(value: Float): Int = requireActivity().dip(value)

inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(requireActivity(), T::class.java, params)

inline fun <reified T : Activity> Fragment.startActivityForResult(requestCode: Int, vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivityForResult(this, T::class.java, requestCode, params)

fun ViewPager.onPageChangeListener(init: PageChangeListener.() -> Unit) =
    addOnPageChangeListener(PageChangeListener().apply(init))

/**
 * Only page selection can be listened to here, and the scroll callbacks below do nothing, whereas
 * Anko's page-change listener also takes lambdas for onPageScrolled and onPageScrollStateChanged.
 */
class PageChangeListener : ViewPager.OnPageChangeListener {
    private var onSelected: ((Int) -> Unit)? = null

    fun onPageSelected(listener: (position: Int) -> Unit) {
        onSelected = listener
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    override fun onPageSelected(position: Int) {
        onSelected?.invoke(position)
    }

    override fun onPageScrollStateChanged(state: Int) = Unit
}
