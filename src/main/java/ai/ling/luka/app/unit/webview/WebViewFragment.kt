/*
 * Shows a web page and connects its scripts to native features. initView sets up the WebView,
 * creates the bridge and two presenters, and registers the handlers through registerAll before the
 * URL is loaded. The page calls handlers by name through JsBridge. Each handler answers through a
 * FunctionClickListener, which runs the page's callback with a JSON result. Native results that
 * arrive later are delivered through the stored callbacks: from the presenters via the ErrorView
 * and SettingsView methods, from the device push, or from the payment screen.
 */
package ai.ling.luka.app.unit.webview

import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.manager.robot.RobotPlayerSendMessageResult
import ai.ling.api.type.VipTypeEnum
import ai.ling.luka.app.model.js.JsPublishQuestion
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.page.activity.CheckoutCounterActivity
import ai.ling.luka.app.page.activity.GradingReadingAssessmentsActivity
import ai.ling.luka.app.page.activity.webview.JsShareHandler
import ai.ling.luka.app.page.activity.webview.WebViewDefine
import ai.ling.luka.app.page.activity.webview.WebViewListener
import ai.ling.luka.app.page.fragment.CheckoutCounterFragment
import ai.ling.luka.app.page.startActivity
import ai.ling.luka.app.presenter.BookShelfBatchPresenter
import ai.ling.luka.app.presenter.contract.LifecycleContract15
import ai.ling.luka.app.presenter.LukaVipViewModel
import ai.ling.luka.app.presenter.StoryFavoritePresenter
import ai.ling.luka.app.presenter.contract.ErrorView
import ai.ling.luka.app.presenter.contract.SettingsView
import ai.ling.luka.app.repo.entity.jsbridge.BaseReturnEntity
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.luka.app.view.dialog.CenterLukaDialog
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.Gravity
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import app.useragent.UserAgentProvider
import com.google.gson.Gson
import jsbridge.FunctionClickListener
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.startActivity as startActivityOf

/**
 * 网页页面：参数 key_url 为地址，key_domain 为功能域（[WebViewDefine.FunctionalType] 的名称）。
 * 网页经 [jsBridge] 调用原生处理（注册见 WebViewFragmentRegisterExtensionKt），处理结果以 JSON 回调给网页；
 * 应用自己的链接（非 http）交给路由打开。
 */
class WebViewFragment : BaseFragment(), ErrorView, SettingsView {

    /**
     * Used to encode every result sent to the page, and shared with jsBridge.
     */
    val gson = Gson()
    var alertDialog: CenterLukaDialog? = null
    var commonDialog: CenterCommonDialog? = null
    var optionalQuestion: JsPublishQuestion? = null
    /**
     * Can only be set through setJsShareHandler.
     */
    var shareHandler: JsShareHandler? = null
        private set

    /**
     * Read from the arguments on each access. An absent domain becomes the empty string before
     * conversion.
     */
    val functionalType: WebViewDefine.FunctionalType
        get() = WebViewDefine.FunctionalType.fromRawValue(arguments?.getString(KEY_DOMAIN).orEmpty())

    /**
     * Assigned in initView. Using it earlier, for example through callJsHandler, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var jsBridge: JsBridge
        private set

    /**
     * Created and subscribed in initView with this fragment as their view, and unregistered in
     * onDestroyView.
     */
    var bookShelfBatchPresenter: BookShelfBatchPresenter? = null
    var storyFavoritePresenter: StoryFavoritePresenter? = null

    /**
     * Each callback is set by a bridge handler. It receives a JSON BaseReturnEntity with code 0 on
     * success and -1 on failure.
     */
    private var deleteCallback: FunctionClickListener? = null
    private var collectCallback: FunctionClickListener? = null
    private var pushCallback: FunctionClickListener? = null
    private var vipCallback: FunctionClickListener? = null
    /**
     * Sent to the page only as the message of a successful favourite result.
     */
    private var bridgeMessage = ""

    /**
     * Success sends BaseReturnEntity(0, ""). Any other result sends -1 with the result's name.
     * Nothing is sent while pushCallback is unset.
     */
    val pushStoryPresenter = PushPlayHelper { result ->
        pushCallback?.onCallBack(gson.toJson(
            if (result == RobotPlayerSendMessageResult.Success) BaseReturnEntity(0, "") else BaseReturnEntity(-1, result.name)
        ))
    }

    /**
     * Scoped to this fragment, so it lives as long as the fragment.
     */
    private val vipViewModel: LukaVipViewModel by viewModels()

    private var userAgentProvider: UserAgentProvider? = null
    private var webViewListener: WebViewListener? = null
    private var debugMode = false
    private var showTitleBar = true

    /**
     * Assigned by the layout builder in init. generateView is handed the layout at construction
     * time.
     */
    private lateinit var webView: WebView
    private lateinit var loadingView: ProgressBar

    init {
        generateView {
            frameLayout {
                layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
                webView = customView<WebView> {}.lparams(matchParent, matchParent)
                loadingView = progressBar().lparams(wrapContent, wrapContent) {
                    gravity = Gravity.CENTER
                }
            }
        }
    }

    /**
     * The user agent provider and debug mode only take effect if set before initView, which reads
     * them once. The listener, the share handler and the callbacks are read each time they are
     * used.
     */
    fun setUserAgentProvider(provider: UserAgentProvider) {
        userAgentProvider = provider
    }

    fun setWebViewListener(listener: WebViewListener) {
        webViewListener = listener
    }

    fun setJsShareHandler(handler: JsShareHandler) {
        shareHandler = handler
    }

    fun setDebugMode(debug: Boolean) {
        debugMode = debug
    }

    fun setShowTitleBar(show: Boolean) {
        showTitleBar = show
    }

    fun setDeleteCallback(callback: FunctionClickListener) {
        deleteCallback = callback
    }

    fun setCollectCallback(callback: FunctionClickListener) {
        collectCallback = callback
    }

    fun setPushCallback(callback: FunctionClickListener) {
        pushCallback = callback
    }

    fun setVipCallback(callback: FunctionClickListener) {
        vipCallback = callback
    }

    /**
     * 处理期间显示在加载中的提示文字
     */
    fun setBridgeMessage(message: String) {
        bridgeMessage = message
    }

    fun currentWebView(): WebView = webView

    fun pushPlayHelper() = pushStoryPresenter

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        super.initView()
        // This setting applies to every WebView in the process, not just this one.
        WebView.setWebContentsDebuggingEnabled(debugMode)
        // Created before the interface is added and the URL is loaded. An interface added with
        // addJavascriptInterface is only visible to pages loaded after the call.
        jsBridge = JsBridge(webView, gson)
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            // Appends the provider's string to the WebView's default agent. Without a provider
            // nothing is appended.
            userAgentString += userAgentProvider?.getUserAgent().orEmpty()
        }
        webView.addJavascriptInterface(jsBridge, JsBridge.NAME)
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                // http and https links are reported to the listener and left to the WebView, since
                // returning false lets it load them. Any other scheme goes to
                // context.startActivity(url), and the WebView does not load it.
                if (url.startsWith("http")) {
                    webViewListener?.onOpenUrl(url)
                    return false
                }
                // If the fragment is detached, nothing opens, but the load is still blocked.
                context?.startActivity(url)
                return true
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                showLoadingView()
                webViewListener?.onLoadUrl(view, url)
            }

            override fun onPageFinished(view: WebView, url: String) {
                hideLoadingView()
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                // When the activity fixed a title, showTitleBar is false and the page title is not
                // shown. The listener still receives it.
                if (showTitleBar) {
                    activity?.title = title
                }
                webViewListener?.onReceivedTitle(view, title)
            }
        }
        // Both presenters and registerAll run before loadUrl, so the handlers and result paths are
        // ready when the page starts.
        bookShelfBatchPresenter = BookShelfBatchPresenter(this).also { it.subscribe() }
        storyFavoritePresenter = StoryFavoritePresenter(this).also { it.subscribe() }
        registerAll()
        webView.loadUrl(arguments?.getString(KEY_URL).orEmpty())
    }

    override fun onDestroyView() {
        // Removes the presenters from the event bus and frees the WebView together with the view.
        super.onDestroyView()
        bookShelfBatchPresenter?.unregisterEventBus()
        storyFavoritePresenter?.unregisterEventBus()
        webView.destroy()
    }

    /**
     * 网页能后退就后退，否则关闭页面
     */
    fun handleBackPressed() {
        if (webView.canGoBack()) webView.goBack() else activity?.finish()
    }

    /**
     * Runs the page's onNativeCall with the handler's value and the data.
     */
    fun callJsHandler(handler: WebViewDefine.JsSendHandlerNameEnum, data: String = "") = jsBridge.call(handler.value, data)

    /**
     * Toggles the centred progress bar. It is shown while a page loads and hidden when it
     * finishes.
     */
    override fun showLoadingView() { loadingView.show() }

    override fun hideLoadingView() { loadingView.hide() }

    /**
     * Uses BaseFragment's loading display, separate from the page progress bar.
     */
    fun showLoadingHint() = showLoading()

    fun hideLoadingHint() = hideLoading()

    /**
     * 网页发起的会员支付：取会员商品后打开收银台，支付结果回调给网页
     */
    fun startVipPayment(id: String, deviceId: String) {
        val vipInfoData = vipViewModel.getVipInfoData()
        // Drops observers left by earlier calls, so repeated payments do not open the checkout
        // twice.
        vipInfoData.removeObservers(viewLifecycleOwner)
        // A new LiveData observer receives the current value at once. requested is still false
        // then, so a stale value from an earlier request is skipped.
        var requested = false
        vipInfoData.observe(viewLifecycleOwner) {
            if (!requested) return@observe
            // Loading and failure values are ignored. The observer stays until a Success arrives.
            val vipGood = (it as? Resource.Success)?.data ?: return@observe
            // Removed before the checkout opens, so later updates cannot start it again.
            vipInfoData.removeObservers(viewLifecycleOwner)
            // Only the good's type is passed, as a one-item list.
            startActivityForResult(
                Intent(requireContext(), CheckoutCounterActivity::class.java)
                    .putExtra(CheckoutCounterFragment.kVipGoodsTag, arrayListOf<VipTypeEnum>(vipGood.type)),
                REQUEST_VIP_PAYMENT
            )
        }
        requested = true
        // The request starts only after the observer is in place.
        vipViewModel.getVipInfo(id)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, including a cancelled checkout, sends -1 to
        // vipCallback.
        if (requestCode == REQUEST_VIP_PAYMENT) {
            vipCallback?.onCallBack(gson.toJson(BaseReturnEntity(if (resultCode == Activity.RESULT_OK) 0 else -1, "")))
        }
    }

    fun openAssessments() = startActivityOf<GradingReadingAssessmentsActivity>("key_is_show_assessments_analysis" to false)

    fun openAssessmentsAnalysis() = startActivityOf<GradingReadingAssessmentsActivity>("key_is_show_assessments_analysis" to true)

    /**
     * Opens the same screen as openAssessments, with the analysis flag false.
     */
    fun openNextLevelAssessments() = openAssessments()

    /* 收藏故事、书架批量操作的结果回调给网页 */

    override fun showHint(extraHint: String) = showLoading()

    /**
     * showHint and hideHint map the presenters' hints onto the fragment's loading display. The
     * hint text is not shown.
     */
    override fun hideHint() = hideLoading()

    /**
     * Every showError call answers collectCallback with -1 and the message.
     */
    override fun showError(errMsg: String) {
        collectCallback?.onCallBack(gson.toJson(BaseReturnEntity(-1, errMsg)))
    }

    override fun showFavoriteSuccess() {
        // The message is the text set by setBridgeMessage, empty if never set.
        collectCallback?.onCallBack(gson.toJson(BaseReturnEntity(0, bridgeMessage)))
    }

    /**
     * The presenters are kept in the fields above, so the one passed here is ignored.
     */
    override fun setPresenter(presenter: LifecycleContract15) {}

    override fun showSettingsLoading() {}

    /**
     * The error and empty states are folded into failure and success, so deleteCallback gets -1
     * with the message, or 0.
     */
    override fun showSettingsError(errorMsg: String) = showSettingsFailure(errorMsg)

    override fun showSettingsEmpty() = showSettingsSaved()

    override fun showSettingsSaved() {
        deleteCallback?.onCallBack(gson.toJson(BaseReturnEntity(0, "")))
    }

    override fun showSettingsFailure(error: String) {
        deleteCallback?.onCallBack(gson.toJson(BaseReturnEntity(-1, error)))
    }

    /**
     * 网页与原生的桥：网页调用 window.LukaJsBridge.postMessage(处理名, 数据, 回调编号)，
     * 原生处理完后调用网页的 window.LukaJsBridge.onCallBack(回调编号, 结果)；
     * 原生主动调用网页的处理时调用 window.LukaJsBridge.onNativeCall(处理名, 数据)
     */
    class JsBridge(private val webView: WebView, private val gson: Gson) {

        /**
         * One handler per name. Registering a name again replaces the earlier handler.
         */
        private val handlers = mutableMapOf<String, (String, FunctionClickListener) -> Unit>()

        fun register(name: String, handler: (String, FunctionClickListener) -> Unit) {
            handlers[name] = handler
        }

        @JavascriptInterface
        fun postMessage(name: String, data: String, callbackId: String) {
            webView.post {
                // The listener given to the handler answers the page's callback with the same
                // callbackId.
                handlers[name]?.invoke(data) { result ->
                    evaluate("onCallBack", callbackId, result)
                }
            }
        }

        fun call(name: String, data: String) = evaluate("onNativeCall", name, data)

        /**
         * Both arguments are encoded with Gson, so quotes and line breaks cannot break the script.
         * For example, callbackId 7 gives window.LukaJsBridge &&
         * window.LukaJsBridge.onCallBack("7", "<result>"). The guard skips the call when the page
         * has no bridge object.
         */
        private fun evaluate(function: String, first: String, second: String) {
            // Posted so evaluateJavascript always runs on the UI thread, including when a result
            // arrives from another thread.
            webView.post {
                webView.evaluateJavascript(
                    "window.$NAME && window.$NAME.$function(${gson.toJson(first)}, ${gson.toJson(second)})", null
                )
            }
        }

        companion object {
            const val NAME = "LukaJsBridge"
        }
    }

    companion object {
        const val KEY_URL = "key_url"
        const val KEY_DOMAIN = "key_domain"
        /**
         * Matched in onActivityResult to tell the payment result apart from other results.
         */
        private const val REQUEST_VIP_PAYMENT = 10002
    }
}
