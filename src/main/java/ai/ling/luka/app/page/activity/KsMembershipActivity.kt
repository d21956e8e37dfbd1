/*
 * Shows KsMembershipFragment and adds a renew button to the title bar. Tapping the button opens
 * WebViewActivity on the membership page and records an analytics event. The fragment is created
 * lazily on first use, which happens in initPage.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.page.fragment.KsMembershipFragment
import ai.ling.luka.app.unit.webview.WebViewActivity

import analytics.AnalysisManager
import app.ui.theme.ThemeColors

import android.app.Activity
import android.content.Intent

import org.jetbrains.anko.internals.AnkoInternals

class KsMembershipActivity : BaseActivity() {
    /**
     * Passed to WebViewActivity under the key_url extra.
     */
    private val membershipUrl = "https://cdn.example/h5/operation/page/online/60483efd0f5258003321fc74.html"

    private val ksMembershipFragment: KsMembershipFragment by lazy {
        KsMembershipFragment()
    }

    override fun initPage() {
        super.initPage()
        getTitleBar().run {
            setRightBtnText(getAppString(R.string.ai_ling_luka_ks_membership_title_renew))
            setRightBtnTextColor(ThemeColors.instance.toColorInt("#222222"))
            setOnRightClick {
                // createIntent copies each pair into the intent extras, so WebViewActivity
                // receives the URL as key_url.
                val intent = AnkoInternals.createIntent(
                    this@KsMembershipActivity,
                    WebViewActivity::class.java,
                    arrayOf("key_url" to membershipUrl)
                )
                if (this@KsMembershipActivity !is Activity) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                this@KsMembershipActivity.startActivity(intent)
                // The event is tracked only after the web page has been started.
                AnalysisManager.trackEvent(AnalysisEventPool2.KaiShuAccountDetailAction)
            }
        }
        showFragment(ksMembershipFragment)
    }
}
