/*
 * Activity base whose content is a single FrameLayout. The fragment container fills it, the title
 * bar is laid over its top, and a hidden, clickable loading layer covers everything, so the title
 * floats above the content. start then turns the title bar transparent.
 */
package ai.ling.luka.app.base

import ai.ling.luka.app.extension.hide
import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import org.jetbrains.anko.UI
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * 标题栏浮在内容之上的页面基类
 */
@SuppressLint("Registered")
open class BaseTransparentTitleActivity : BaseActivity() {

    override fun createContentView(): View {
        return UI {
            frameLayout {
                setFragmentContainer(frameLayout {
                    id = View.generateViewId()
                }.lparams(matchParent, matchParent))
                titleLayout = frameLayout {
                    titleBar = createTitleBar()
                    addView(titleBar, FrameLayout.LayoutParams(matchParent, titleBarHeight()))
                    // Zero height, so the divider takes no space.
                    titleDivider = view().lparams(matchParent, 0)
                }.lparams(matchParent, wrapContent) {
                    gravity = Gravity.TOP
                }
                loadingView = frameLayout {
                    // Clickable, so touches on the loading layer do not reach the page beneath
                    // while it is visible.
                    isClickable = true
                    progressBar().lparams(wrapContent, wrapContent) {
                        gravity = Gravity.CENTER
                    }
                    hide()
                }.lparams(matchParent, matchParent)
            }
        }.view
    }

    override fun start() {
        super.start()
        setTransparentTitle(true)
    }

    fun setTransparentTitle(transparent: Boolean) = setTitleBarTransparent(transparent)

    /**
     * 内容延伸到状态栏下方
     */
    fun setFullScreenLayout(fullScreen: Boolean) = setImmersiveStatusBar(fullScreen)
}
