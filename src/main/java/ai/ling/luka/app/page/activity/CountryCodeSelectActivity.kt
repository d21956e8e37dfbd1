package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.MultiCoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.CountryCodeSelectFragment

import android.view.MotionEvent

class CountryCodeSelectActivity : MultiCoordinatorActivity() {

    companion object {
        private val resultRegionKey = "result_extra_region"

        /**
         * Callers use this request code and result key to start this screen and read the selected
         * region back.
         */
        fun getRequestCode() = 1001
        fun getResultRegionKey() = resultRegionKey
    }

    val countryCodeSelectFragment by lazy {
        CountryCodeSelectFragment()
    }

    override fun start() {
        super.start()
        setTitle(getContextString(this, R.string.select_region))

        showFragment(countryCodeSelectFragment)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // On a touch-down while the keyboard is visible, the fragment learns whether the touch
        // keeps input focus. The event is always passed on.
        if (isKeyboardVisible() &&
            ev.action == MotionEvent.ACTION_DOWN) {
            if (shouldHideKeyboard(currentFocus, ev)) {
                countryCodeSelectFragment.setInputFocused(false)
            } else {
                countryCodeSelectFragment.setInputFocused(true)
            }
        }

        return super.dispatchTouchEvent(ev)
    }
}
