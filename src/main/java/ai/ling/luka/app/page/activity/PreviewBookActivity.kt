package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.BaseTransparentTitleActivity
import ai.ling.luka.app.page.fragment.PreviewBookFragment
import android.view.MotionEvent
import android.view.View

class PreviewBookActivity : BaseTransparentTitleActivity() {

    // region Properties

    private var downX = 0F
    private var downY = 0F

    // endregion

    val perviewBookFragment: PreviewBookFragment by lazy {
        PreviewBookFragment()
    }

    // region Overrides
    override fun initContent() {
        super.initContent()
        loadFragment(perviewBookFragment)
    }
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.action
        // Runs on every dispatched touch event, before the popup check below: while the user
        // touches the page the bottom menu is not hidden automatically.
        perviewBookFragment.layout.removeHideCallbacks()
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates are stored and passed to isInside.
                downX = ev.rawX
                downY = ev.rawY
                // A touch outside the visible mode panel only dismisses it
                val modePanel = perviewBookFragment.layout.relativeMode
                if (!perviewBookFragment.layout.isInside(modePanel, downX, downY)) {
                    if (modePanel.visibility == View.VISIBLE) {
                        perviewBookFragment.layout.hideRightMenu()
                        // Consuming the down stops it from reaching child views and onTouchEvent.
                        return true
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Reached only when no child consumed the down, so the touch landed on a blank
                // area.
                perviewBookFragment.layout.toggleBottomMenu()
            }
        }
        return super.onTouchEvent(event)
    }

    // endregion

}
