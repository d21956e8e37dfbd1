/*
 * Reads phone, origin type, region, captcha and old password from the intent and hands them to a
 * CreatePasswordFragment, then shows it with a light status bar.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.page.fragment.CreatePasswordFragment

import android.graphics.Color

class CreatePasswordActivity : BaseActivity() {

    override fun start() {
        super.start()

        setLightStatusBar(true)

        val phoneNumber = intent.getStringExtra("intent_phone_number")
        val typeFrom = intent.getStringExtra("intent_type_from")
        val region = intent.getStringExtra("intent_region")
        val captcha = intent.getStringExtra("intent_captcha")
        val oldPassword = intent.getStringExtra("intent_old_password")

        val targetFragment = CreatePasswordFragment()
        // The full number (with its country code) is passed as received and may be null.
        targetFragment.setPhoneNumber(phoneNumber)
        phoneNumber?.let {
            // The account is the part after the first space: "+86 13800000000" gives
            // "13800000000", while a number with no space is used whole.
            val splitNumber = it.split(" ")
            if (splitNumber.size >= 2) {
                targetFragment.setAccount(splitNumber[1])
            } else {
                targetFragment.setAccount(it)
            }
        }
        targetFragment.setIntentType(typeFrom)
        targetFragment.setOldPassword(oldPassword)
        targetFragment.setRegion(region)
        targetFragment.setPassword(captcha)

        showFragment(targetFragment)
        navigationBar().leftIcon.setColorFilter(Color.parseColor("#ACACAC"))
    }
}
