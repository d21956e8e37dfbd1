/*
 * Hosts the region and country-code picker, and exposes the key under which the picked region is
 * returned. While the soft keyboard is up, each touch-down decides whether the search field's
 * cursor stays shown.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.MultiCoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.CountryCodeSelectFragment

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class CountryCodeSelectActivity : MultiCoordinatorActivity() {

    companion object {
        private val resultRegionKey = "result_extra_region"

        /**
         * A constant for callers to use as the request code when opening this screen.
         */
        const val requestCode = 1001
        /**
         * Exposes the private result key so callers read the returned region under the same name.
         */
        fun countryCodeExtraKey() = resultRegionKey
    }

    val countryCodeSelectFragment by lazy {
        CountryCodeSelectFragment()
    }

    override fun start() {
        super.start()
        setTitle(getContextString(this, R.string.select_region))

        showFragment(countryCodeSelectFragment)
    }

    /**
     * Runs only on ACTION_DOWN with the keyboard showing; a touch outside the focused EditText
     * hides the search cursor, any other touch shows it. The event is always passed on.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (isKeyboardVisible() &&
            ev.action == MotionEvent.ACTION_DOWN) {
            if (shouldHideKeyboard(currentFocus, ev)) {
                countryCodeSelectFragment.setSearchCursorVisible(false)
            } else {
                countryCodeSelectFragment.setSearchCursorVisible(true)
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * Missing root insets count as keyboard hidden.
     */
    private fun isKeyboardVisible() =
        ViewCompat.getRootWindowInsets(window.decorView)?.isVisible(WindowInsetsCompat.Type.ime()) == true

    /**
     * 触点落在输入框以外时收起键盘
     */
    private fun shouldHideKeyboard(view: View?, event: MotionEvent): Boolean {
        // Focus outside an EditText never counts; otherwise a visible rect of (0,100)-(1080,200)
        // and a touch at raw y 500 gives true.
        if (view !is EditText) return false
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        return !rect.contains(event.rawX.toInt(), event.rawY.toInt())
    }
}
