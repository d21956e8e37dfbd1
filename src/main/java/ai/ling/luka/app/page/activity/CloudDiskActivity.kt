/*
 * Hosts a cloud-disk web page in a WebViewFragment and connects the page's story requests to
 * CloudDiskFunctionDomain. onStart reads the functional type from the intent before the lazy
 * function domain is first built, so the domain is created with that type. The page's single-story
 * request installs result handlers on the domain, which answer the page through its JS callback as
 * JSON. A change in the robot's playing story makes the domain sync the device playing state, and
 * pausing releases local audio that is playing.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.extension.show
import ai.ling.luka.app.manager.AudioMediaManagerSingleton
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.model.js.JsCloudSingleStory
import ai.ling.luka.app.model.js.JsShareInfo2
import ai.ling.luka.app.page.activity.webview.CloudDiskFunctionDomain
import ai.ling.luka.app.page.activity.webview.JsShareHandler
import ai.ling.luka.app.page.activity.webview.WebNaviFunctionalDomainActivity
import ai.ling.luka.app.page.activity.webview.WebViewDefine.FunctionalType
import ai.ling.luka.app.page.activity.webview.WebViewListener
import ai.ling.luka.app.repo.entity.jsbridge.BaseReturnEntity
import ai.ling.luka.app.unit.webview.WebViewFragment

import android.webkit.WebView

import jsbridge.FunctionClickListener as JsCallback

import com.google.gson.Gson

import app.event.Event

import ai.ling.lib.skel.extension.Logger2 as AppLogger

import app.useragent.DefaultUserAgentProvider

/**
 * Serves as its own WebView listener and JS share handler, both wired into the fragment.
 */
class CloudDiskActivity : WebNaviFunctionalDomainActivity(), JsShareHandler, WebViewListener {

    /**
     * Starts as UNKNOWN and is replaced in each onStart from the "key_domain" extra; a missing
     * extra is read as an empty raw value.
     */
    var functionalType: FunctionalType = FunctionalType.UNKNOWN
        private set

    init {
        // Every playing-story change is routed through reloadOnChange for as long as this
        // activity's lifecycle allows the observer to run.
        RobotManager.getRobotPlayerObserver().playingStory.observe(this) { reloadOnChange(this, it)}
    }

    /**
     * The fragment receives the whole intent extras as its arguments, so the start URL and other
     * keys reach it unchanged.
     */
    private val fragment: WebViewFragment by lazy {
        WebViewFragment().apply {
            arguments = intent.extras
            setUserAgentProvider(DefaultUserAgentProvider())
            setWebViewListener(this@CloudDiskActivity)
            setJsShareHandler(this@CloudDiskActivity)
            setDebugMode(false)
        }
    }

    /**
     * The lazy value keeps whatever functionalType held on first access; onStart assigns the type
     * before subscribeCollectPresenter touches this.
     */
    private val functionDomain: CloudDiskFunctionDomain by lazy {
        CloudDiskFunctionDomain(this, functionalType, fragment)
    }

    override fun onStart() {
        super.onStart()
        navigationBar().titleView.show()
        functionalType = FunctionalType.fromRawValue(intent.getStringExtra("key_domain") ?: "")
        loadStartUrl()
        functionDomain.subscribeCollectPresenter()
    }

    /**
     * A missing or blank "key_url" closes the activity instead of showing an empty page.
     */
    private fun loadStartUrl() {
        val url = intent?.getStringExtra("key_url")
        if (url.isNullOrBlank()) {
            finish()
        } else {
            showFragment(fragment)
        }
    }

    private fun reloadCloudDisk() {
        functionDomain.syncDevicePlayingState()
    }

    override fun onReceivedTitle(webView: WebView, title: String) {
        super.onReceivedTitle(webView, title)
        navigationBar().titleView.text = title
    }

    override fun onOpenUrl(url: String) {

    }
    override fun handlePosterShare(functionalDomain: FunctionalType, data: JsShareInfo2, callback: JsCallback) {

    }

    /**
     * Each call replaces the domain's handlers, so results go only to the callback from the latest
     * request. Push success answers with code 0 and an empty message, failure with -1 and the
     * domain's error text; a collect result is passed through as the code. The handlers are set
     * before bindStory so that no result arrives without one.
     */
    override fun handleCloudSingleStory(functionalDomain: FunctionalType, data: JsCloudSingleStory, callback: JsCallback) {
        super.handleCloudSingleStory(functionalDomain, data, callback)
        functionDomain.onPushDeviceEvent = { isSuccess, errorMsg ->
            if (isSuccess) {
                callback.onCallBack(Gson().toJson(BaseReturnEntity(0, "")))
            } else {
                callback.onCallBack(Gson().toJson(BaseReturnEntity(-1, errorMsg)))
            }
        }
        functionDomain.onCollectStoryEvent = {
            callback.onCallBack(Gson().toJson(BaseReturnEntity(it, "")))
        }
        AppLogger.e(data)
        functionDomain.bindStory(data)
    }

    override fun onLoadUrl(webView: WebView, url: String) {
    }
    override fun onDestroy() {
        super.onDestroy()
        functionDomain.refreshCollectStatus()
    }

    override fun onPause() {
        super.onPause()
        if (AudioMediaManagerSingleton.isPlaying()) {
            AudioMediaManagerSingleton.release()
        }
    }

    companion object {
        /**
         * Null events are ignored; any other event triggers a sync of the device playing state.
         */
        private fun reloadOnChange(activity: CloudDiskActivity, change: Event<*>?) {
            if (change == null) return
            activity.reloadCloudDisk()
        }
    }
}
