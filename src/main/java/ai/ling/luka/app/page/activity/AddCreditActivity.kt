/*
 * Shows the coin top-up page with a rule-details link in the title bar. WeChat payment result
 * events reaching the activity are forwarded to the same fragment instance that start added.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseEvent
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.model.entity.event.WeChatPayResultEvent
import ai.ling.luka.app.page.fragment.AddCreditFragment
import ai.ling.luka.app.unit.webview.WebViewActivity
import analytics.AnalysisManager
import org.jetbrains.anko.internals.AnkoInternals

class AddCreditActivity : CoordinatorActivity() {
    private val url = "http://oss.example/h5/operation/page/online/5f6c391327703b13a8679d46.html"

    /**
     * Created lazily and kept, so onEvent reaches the fragment that is on screen and not a new,
     * unattached one.
     */
    private val addCreditFragment by lazy {
        AddCreditFragment()
    }

    override fun start() {
        super.start()

        setTitle(getContextString(R.string.luka_coin))
        setRightText(getContextString(R.string.rule_details))
        // Opens the rule page in a web view, passing the address under key_url, and records the
        // view-rule analytics event.
        setOnRightClick {
            AnkoInternals.internalStartActivity(this,WebViewActivity::class.java, arrayOf("key_url" to url))
            AnalysisManager.trackEvent(AnalysisEventPool2.LukaCoinViewRule)
        }

        addFragment(addCreditFragment)
    }

    override fun onEvent(event: BaseEvent) {
        super.onEvent(event)

        // Only WeChatPayResultEvent is handled here; any other event gets only the base handling.
        when (event) {
            is WeChatPayResultEvent -> {
                addCreditFragment.onWeChatPayResult(event)
            }
        }
    }
}
