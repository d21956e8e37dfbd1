/*
 * Activity base whose view is a CoordinatorLayout. It holds a 120 dp app bar with a collapsing
 * header and a title bar, a fragment container that scrolls under it, a bottom area filled from
 * fixedContentView, and a hidden loading layer. Scrolling the content collapses the header down to
 * the pinned bar height, and LockableAppBarBehavior lets setScrollEnabled freeze it. The page
 * title is shown by the collapsing layout rather than the title bar. backDisabled blocks the back
 * key and hides the title bar's left area.
 */
package ai.ling.luka.app.base

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.widget.behavior.LockableAppBarBehavior
import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.view.ViewManager
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import app.ui.theme.ColorPalette
import app.ui.theme.ThemeColors
import org.jetbrains.anko.UI
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.design.appBarLayout
import org.jetbrains.anko.design.collapsingToolbarLayout
import org.jetbrains.anko.design.coordinatorLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * 带可折叠大标题的页面基类
 * 标题栏随内容滚动折叠，底部可固定一块由 [fixedContentView] 提供的布局
 */
@SuppressLint("Registered")
open class CoordinatorActivity : BaseActivity() {

    private lateinit var appBarLayout: AppBarLayout
    private lateinit var collapsingLayout: CollapsingToolbarLayout
    /**
     * This runs once inside genView, so a builder set after the view is built has no effect.
     */
    private var fixedContent: ViewManager.() -> Unit = {}
    private var backDisabled = false

    /**
     * 底部固定区域的布局，需在页面创建前（init 中）设置
     */
    fun fixedContentView(builder: ViewManager.() -> Unit) {
        fixedContent = builder
    }

    override fun genView(): View {
        return UI {
            coordinatorLayout {
                appBarLayout = appBarLayout {
                    backgroundColor = ColorPalette.colorWhite
                    // An elevation of 0 removes the app bar shadow; the 1 dp divider below marks
                    // the edge instead.
                    targetElevation = 0f
                    collapsingLayout = collapsingToolbarLayout {
                        setExpandedTitleMargin(dip(20), 0, 0, dip(7))
                        collapsedTitleGravity = Gravity.CENTER
                        // 折叠标题只在有 Toolbar 时绘制（收起时居于其中）：标题栏下垫一条固定的空 Toolbar
                        addView(Toolbar(context), CollapsingToolbarLayout.LayoutParams(matchParent, titleBarHeight()).apply {
                            collapseMode = CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN
                        })
                        titleBar = createTitleBar()
                        addView(titleBar, CollapsingToolbarLayout.LayoutParams(matchParent, titleBarHeight()).apply {
                            collapseMode = CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN
                        })
                    }.lparams(matchParent, matchParent) {
                        // The header scrolls with the content, stops at its collapsed minimum
                        // instead of leaving the screen, and on release snaps to fully expanded or
                        // fully collapsed rather than stopping midway.
                        scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                                AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or
                                AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
                    }
                    titleDivider = view {
                        backgroundColor = ThemeColors.colorDivider
                    }.lparams(matchParent, dip(1))
                }.lparams(matchParent, dip(120)) {
                    // setScrollEnabled casts the behavior back to LockableAppBarBehavior, so it
                    // must stay this type.
                    behavior = LockableAppBarBehavior()
                }
                titleLayout = appBarLayout

                setFragmentContainer(frameLayout {
                    id = View.generateViewId()
                }.lparams(matchParent, matchParent) {
                    // Lays the container out below the app bar and moves it as the bar collapses.
                    behavior = AppBarLayout.ScrollingViewBehavior()
                })

                // Added after the container, so it draws over the container's bottom; the
                // container is not shortened to make room for it.
                frameLayout {
                    fixedContent()
                }.lparams(matchParent, wrapContent) {
                    gravity = Gravity.BOTTOM
                }

                loadingView = frameLayout {
                    // White and clickable, so the page is hidden and takes no touches while
                    // loading.
                    isClickable = true
                    backgroundColor = ColorPalette.colorWhite
                    progressBar().lparams(wrapContent, wrapContent) {
                        gravity = Gravity.CENTER
                    }
                    hide()
                }.lparams(matchParent, matchParent)
            }
        }.view
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // Before the view exists, only the activity title is stored. Afterwards the title bar text
        // is cleared so the title appears once, in the collapsing layout.
        if (viewCreated) {
            titleBar.titleText = ""
            collapsingLayout.title = title
        }
    }

    fun applyTitle(title: String) = setTitle(title)

    fun getDefaultTitle(): String = title?.toString() ?: ""

    fun setRightText(text: String) {
        titleBar.rightBtnText = text
    }

    fun setOnRightClick(onClick: () -> Unit) {
        titleBar.onRightClick = onClick
    }

    fun setLeftIconRes(res: Int) {
        titleBar.leftBtnIconRes = res
    }

    fun resetLeftIcon() = setLeftIconRes(R.drawable.back_top_bar)

    /**
     * 禁止返回时，返回键和标题栏返回按钮都不再关闭页面
     */
    fun setBackDisabled(disabled: Boolean) {
        backDisabled = disabled
        // INVISIBLE keeps the space the left area takes in the bar.
        titleBar.leftAreaVisibility = if (disabled) View.INVISIBLE else View.VISIBLE
    }

    override fun onBackPressed() {
        if (!backDisabled) {
            super.onBackPressed()
        }
    }

    /**
     * 本应用没有侧滑返回，保留调用
     */
    fun setSwipeBackEnabled(enabled: Boolean) {}

    fun setScrollEnabled(enabled: Boolean) {
        // Throws if called before genView has built the app bar.
        val params = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        (params.behavior as LockableAppBarBehavior).setLocked(!enabled)
        if (!enabled) {
            // The header is expanded without animation when scrolling is locked, so it is never
            // left frozen while collapsed.
            appBarLayout.setExpanded(true, false)
        }
    }

    fun setTitleBackground(res: Int) {
        titleBar.setBackgroundResource(res)
    }

    fun setTopBackground(res: Int) {
        appBarLayout.setBackgroundResource(res)
    }

    /**
     * Inverted: quitting full screen turns the immersive status bar off.
     */
    fun quitFullScreen(quit: Boolean) = setImmersiveStatusBar(!quit)

    fun setupToolbarMenu() {
        titleBar.showRightArea()
    }

    fun setMenuVisible(visible: Boolean) {
        // INVISIBLE rather than GONE, so the bar's layout does not change.
        titleBar.rightAreaVisibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setupConfirmIcon(show: Boolean) = setMenuVisible(show)
}
