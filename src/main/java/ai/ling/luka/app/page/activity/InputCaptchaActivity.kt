/*
 * Passes the phone number, origin and region from the intent to a new captcha fragment. It then
 * places that fragment under a title bar with no divider, dark status bar text and a hidden center
 * area.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.page.fragment.InputCaptchaFragment
import android.view.View

class InputCaptchaActivity : BaseActivity() {

    override fun initView() {
        super.initView()
        val phoneNumber = intent.getStringExtra("intent_phone_number")
        val from = intent.getStringExtra("intent_type_from")
        val region = intent.getStringExtra("intent_region")

        setTitleDividerVisible(false)

        setStatusBarDarkFont(true)

        val fragment = InputCaptchaFragment()
        phoneNumber?.also {
            fragment.setFullPhoneNumber(it)
            // Text with a space is split, and the second part is the short number: "+1 555" gives
            // "555". With more parts only the second is used; a null extra sets neither number.
            val list = it.split(" ")
            if (list.size >= 2) {
                fragment.setPhoneNumber(list[1])
            } else {
                fragment.setPhoneNumber(it)
            }
        }
        fragment.setTypeFrom(from)
        fragment.setRegion(region)
        calculateFragmentAndCenterWidth(fragment)

        getTitleBar().setCenterAreaVisibility(View.INVISIBLE)
    }
}
