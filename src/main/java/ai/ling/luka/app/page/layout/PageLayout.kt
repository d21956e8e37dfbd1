/*
 * Builds a themed full-screen layout with a page pager stacked above a bottom tab bar. Both are
 * kept in lateinit fields so callers can wire them after the view is built.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.widget.MainBottomTabView
import app.ui.theme.ThemeColors
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.wrapContent

class PageLayout : PageLayoutBase() {

    /**
     * Set only inside createView, so reading either field before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewPager: ViewPager2
    lateinit var tabContainer: MainBottomTabView

    override fun createView(context: Context): View = context.relativeLayout {
        setBackgroundColor(ThemeColors.instance.colorSecondary)

        relativeLayout {
            // The inner layout pads itself for system bars while the outer background still fills
            // behind them.
            fitsSystemWindows = true
            viewPager = customView<ViewPager2> {
                // Swiping is off, so pages change only through code.
                isUserInputEnabled = false

                id = View.generateViewId()
            }.lparams {
                width = matchParent
                height = matchParent

                // Leaves 52dp for the tab bar, whose own height is wrap_content, so the two sizes
                // are not linked.
                bottomMargin = dip(52)
            }
            tabContainer = customView<MainBottomTabView> {
                setBackgroundColor(ThemeColors.instance.toColorInt("#F7F7F7"))

                gravity = Gravity.BOTTOM
            }.lparams {
                width = matchParent
                height = wrapContent

                // Pins the tab bar to the bottom, over the pager's reserved margin.
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
        }.lparams {
            width = matchParent
            height = matchParent
        }
    }
}
