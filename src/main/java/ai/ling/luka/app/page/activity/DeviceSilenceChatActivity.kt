/*
 * Shows the silent-chat-period setting screen and routes both the title-bar back action and the
 * system back key to the fragment's submitOrFinish().
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.DeviceSilenceChatFragment

class DeviceSilenceChatActivity : CoordinatorActivity() {

    private val fragment by lazy { DeviceSilenceChatFragment() }

    override fun start() {
        super.start()
        setTitle(getContextString(this, R.string.title_chat_silent_period))
        setOnBackClickListener { onBackPressed() }
        showFragment(fragment)
    }

    /**
     * super is not called, so the activity never closes itself here; whether it submits or
     * finishes is left to the fragment.
     */
    override fun onBackPressed() {
        fragment.submitOrFinish()
    }
}
