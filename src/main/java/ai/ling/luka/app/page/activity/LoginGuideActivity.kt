/*
 * Shows the login guide full screen with no title bar. Choosing account login opens phone entry
 * and closes the guide; tourist login only closes it.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.BaseTransparentTitleActivity
import ai.ling.luka.app.page.layout.LoginGuideLayout
import android.view.ViewGroup
import org.jetbrains.anko.startActivity

/**
 * 首次启动且未登录时的引导页：账号登录，或以游客身份进入首页
 */
class LoginGuideActivity : BaseTransparentTitleActivity() {

    /**
     * Built when the activity is constructed; its click lambdas can only run after start has added
     * the view.
     */
    private val layout = LoginGuideLayout().apply {
        loginWithAccountClick = {
            startActivity<InputPhoneNumberActivity>()
            finish()
        }
        loginAsTouristClick = {
            finish()
        }
    }

    override fun start() {
        super.start()
        setTitleBarVisible(false)
        setFullScreenLayout(true)
        (getContentContainer() as ViewGroup).addView(layout.createView(this))
    }
}
