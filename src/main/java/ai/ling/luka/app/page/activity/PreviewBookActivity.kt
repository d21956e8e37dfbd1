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
        // Runs on every dispatched touch event, before the popup check below.
        perviewBookFragment.previewLayout.show()
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates are stored and passed to isTouchInside.
                downX = ev.rawX
                downY = ev.rawY
                // A touch outside the visible popup only dismisses it
               if (!perviewBookFragment.previewLayout.isTouchInside(perviewBookFragment.previewLayout.getPopupView(), downX, downY)) {
                    if ( perviewBookFragment.previewLayout.getPopupView().visibility == View.VISIBLE) {
                        perviewBookFragment.previewLayout.hidePopup()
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
                perviewBookFragment.previewLayout.onBlankTouch()
            }
        }
        return super.onTouchEvent(event)
    }

    // endregion

}
