/*
 * Hosts a WebViewFragment and sets up the page from the intent extras. Without a URL it finishes
 * at once. Otherwise it applies orientation, full screen, a fixed title and the right-hand
 * functional button, then shows the fragment. The fragment receives the same extras as arguments
 * and reads the URL and domain from them.
 */
package ai.ling.luka.app.unit.webview

import ai.ling.luka.app.page.activity.webview.WebNaviFunctionalDomainActivity
import ai.ling.luka.app.page.activity.webview.WebViewDefine
import android.content.pm.ActivityInfo
import app.useragent.DefaultUserAgentProvider

/**
 * 网页页面：key_url 地址，key_title 标题（缺省用网页标题），key_domain 功能域（分享类的在标题栏显示分享），
 * key_need_full_screen 全屏无标题栏，key_need_landscape 横屏
 */
open class WebViewActivity : WebNaviFunctionalDomainActivity() {

    /**
     * Created on first use in start. It gets the activity's extras as its arguments and the
     * default user agent suffix.
     */
    protected val fragment by lazy {
        WebViewFragment().apply {
            arguments = intent.extras
            setUserAgentProvider(DefaultUserAgentProvider())
        }
    }

    override fun start() {
        super.start()
        val url = intent.getStringExtra(WebViewExtras.urlKey())
        // A missing or blank URL closes the page before any view is set up.
        if (url.isNullOrBlank()) {
            finish()
            return
        }
        val fullScreen = intent.getBooleanExtra(WebViewExtras.flagKey(), false)
        // Landscape is independent of full screen and can be combined with it.
        if (intent.getBooleanExtra("key_need_landscape", false)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        if (fullScreen) {
            setTitleBarVisible(false)
            setFullScreen(true)
        }
        // A non-blank title fixes the title bar. setShowTitleBar(false) stops the fragment from
        // replacing it with the page's own title.
        intent.getStringExtra(WebViewExtras.titleKey())?.takeIf { it.isNotBlank() }?.let {
            title = it
            fragment.setShowTitleBar(false)
        }
        // An absent domain extra is converted from the empty string. The flag passed is false in
        // full screen.
        setRightFunctionalDomainByType(
            WebViewDefine.FunctionalType.fromRawValue(intent.getStringExtra("key_domain").orEmpty()),
            !fullScreen
        )
        // Does nothing while no functional domain is set.
        getTitleBar().setOnRightClick { functionalDomain?.onPageShown() }
        showFragment(fragment)
    }

    /**
     * The fragment decides: it goes back in the web history, or finishes this activity.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() = fragment.handleBackPressed()
}
