/*
 * Shows the phone number entry fragment under a title bar with dark status bar text and a
 * gray-tinted cross icon as its left button.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.page.fragment.InputPhoneNumberFragment
import android.graphics.Color

class InputPhoneNumberActivity : BaseActivity() {

    /**
     * Assigned in initView; reading it earlier throws.
     */
    lateinit var fragment: InputPhoneNumberFragment

    override fun initView() {
        super.initView()
        setStatusBarDarkFont(true)
        fragment = InputPhoneNumberFragment()
        calculateFragmentAndCenterWidth(fragment)
        getTitleBar().setLeftBtnIconRes(R.drawable.ic_nav_cross)
        getTitleBar().leftIcon.setColorFilter(Color.parseColor("#ACACAC"))
    }
}
