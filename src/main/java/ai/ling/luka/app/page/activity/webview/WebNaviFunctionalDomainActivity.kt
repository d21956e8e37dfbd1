/*
 * Hosts a web page together with an optional functional domain picked by type. It binds that
 * domain to the title bar and passes activity results and teardown on to it. Both onActivityResult
 * and onDestroy act only on the domain held at that moment, so it should be set before either
 * runs.
 */
package ai.ling.luka.app.page.activity.webview

import ai.ling.luka.app.base.BaseActivity
import android.annotation.SuppressLint
import android.content.Intent

@SuppressLint("Registered")
open class WebNaviFunctionalDomainActivity : BaseActivity() {

    /**
     * Public and settable, so a domain can also be assigned directly, bypassing
     * setRightFunctionalDomainByType.
     */
    var functionalDomain: BaseFunctionalDomain? = null

    /**
     * Runs handler only when a domain exists and its type is SOCIAL_SHARED or POSTER_SHARED;
     * otherwise it does nothing.
     */
    protected fun runIfShareable(handler: () -> Unit) {
        functionalDomain?.run {
            if (functionalType == WebViewDefine.FunctionalType.SOCIAL_SHARED || functionalType == WebViewDefine.FunctionalType.POSTER_SHARED)
                handler()
        }
    }

    fun setRightFunctionalDomainByType(functionalType: WebViewDefine.FunctionalType, needTitleBar: Boolean = true) {
        // Types other than these two leave functionalDomain unchanged, whether it is null or a
        // domain set earlier.
        when (functionalType) {
            WebViewDefine.FunctionalType.SOCIAL_SHARED -> functionalDomain = ShareableFunctionalDomain(this, functionalType)
            WebViewDefine.FunctionalType.CALCULATE_RATING_RULE -> functionalDomain = RankingListFunctionDomain(this, functionalType)
            else -> {}
        }
        // When the domain is null, bindView is skipped through the safe call.
        if (needTitleBar)
            functionalDomain?.bindView(getTitleBarView())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every attached fragment gets the result before the domain does.
        supportFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
        runIfShareable {
            (functionalDomain as? BaseSocialSharedDomain)?.run {
                this.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Releases the share listener for any BaseSocialSharedDomain, whatever its functional type.
     */
    override fun onDestroy() {
        super.onDestroy()
        (functionalDomain as? BaseSocialSharedDomain)?.run {
            this.releaseShareListener()
        }
    }
}
