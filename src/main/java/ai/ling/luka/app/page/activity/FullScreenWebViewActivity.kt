/*
 * Shows a full-screen web page. It builds a bare frame-layout container, makes the status bar
 * translucent, and shows a WebViewFragment only when the intent carries a non-blank "key_url".
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.unit.webview.WebViewFragment
import android.view.View
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import statusbar.StatusBarHelper
import app.useragent.DefaultUserAgentProvider

class FullScreenWebViewActivity : BaseActivity() {

    /**
     * The fragment receives the whole intent extras bundle as its arguments, including "key_url".
     */
    private val fragment by lazy {
        WebViewFragment().apply {
            arguments = intent.extras
            setUserAgentProvider(DefaultUserAgentProvider())
        }
    }

    private fun showWebPage() {
        // A null, empty or whitespace-only URL finishes the activity before any fragment is shown.
        val url = intent?.getStringExtra("key_url")
        if (url.isNullOrBlank()) {
            finish()
            return
        }
        showFragment(fragment)
    }

    override fun start() {
        super.start()
        showWebPage()
    }

    override fun setupStatusBar() {
        StatusBarHelper.setTranslucent(this, 0, null)
    }

    /**
     * The inner frame layout gets a generated id and is registered as the fragment container, so
     * showFragment has a target view.
     */
    override fun createContentView(): View {
        return AnkoContext.create(this, this).apply {
            frameLayout {
                setFragmentContainer(frameLayout {
                    id = View.generateViewId()
                }.lparams(matchParent, matchParent))
            }
        }.view
    }
}
