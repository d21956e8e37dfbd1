/*
 * Shows the list of recorded voices under a title and records an analytics event each time the
 * page initialises. When the activity receives a new intent carrying a voice id, that id is handed
 * to the list fragment's uploadGeneratedVoice.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.fragment.UserGenerateBookVoiceListFragment
import analytics.AnalysisManager
import android.content.Intent

class UserGenerateBookVoiceListActivity : CoordinatorActivity() {
    private val userGenerateBookVoiceListFragment: UserGenerateBookVoiceListFragment by lazy {
        UserGenerateBookVoiceListFragment()
    }

    override fun onInitPage() {
        super.onInitPage()
        AnalysisManager.trackEvent(AnalysisEventPool2.GotoMyVoiceRecordPage)
        setTitle(getContextString(R.string.myVoiceRecordFragmentTitle))
        showFragment(userGenerateBookVoiceListFragment)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A missing extra becomes "", and blank ids are skipped. An intent without the key, or
        // with "  ", triggers no upload; "abc" is uploaded.
        val voiceId: String = intent.getStringExtra("key_user_generate_book_voice_data_voice_id") ?: ""
        if (!voiceId.isBlank()) {
            userGenerateBookVoiceListFragment.uploadGeneratedVoice(voiceId)
        }
    }
}
