package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.captureBitmap
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.model.js.JsCloudSingleStory
import ai.ling.luka.app.model.js.JsShareInfo2
import ai.ling.luka.app.model.js.MethodEnum
import ai.ling.luka.app.page.activity.webview.PosterShareableFunctionalDomain
import ai.ling.luka.app.page.activity.webview.RankingListFunctionDomain
import ai.ling.luka.app.page.activity.webview.ShareableFunctionalDomain
import ai.ling.luka.app.page.activity.webview.WebNaviFunctionalDomainActivity
import ai.ling.luka.app.page.activity.webview.WebViewDefine.FunctionalType
import ai.ling.luka.app.page.activity.webview.WebViewDefine.JsSendHandlerNameEnum
import ai.ling.luka.app.page.activity.webview.WebViewListener
import ai.ling.luka.app.page.activity.webview.JsShareHandler
import ai.ling.luka.app.presenter.RankingListCopyrightPresenter
import ai.ling.luka.app.presenter.contract.StoryContentView
import config.AppConfig
import ai.ling.luka.app.share.Share
import app.ui.theme.ThemeColors
import ai.ling.luka.app.unit.webview.WebViewFragment
import app.useragent.DefaultUserAgentProvider
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import jsbridge.FunctionClickListener as JsCallback
import ai.ling.lib.skel.extension.Logger2 as AppLogger

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout

import org.jetbrains.anko.UI
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout

/**
 * Implements JsShareHandler and WebViewListener so the fragment can send page requests and load
 * events here, and StoryContentView so the presenter can report its results back.
 */
class RankingListActivity : WebNaviFunctionalDomainActivity(), JsShareHandler, StoryContentView, WebViewListener {

    /**
     * Set in onInitialize. Every use goes through ?., so a callback that arrives before then or
     * after a failed setup does nothing.
     */
    private var presenter: RankingListCopyrightPresenter? = null

    /**
     * Built on first use and reused, so the fragment that is loaded is the same one later captured
     * for screenshots and told to call JS handlers. It gets the activity's intent extras,
     * including key_url, as its arguments.
     */
    private val webViewFragment: WebViewFragment by lazy {
        WebViewFragment().apply {
            arguments = intent.extras
            setUserAgentProvider(DefaultUserAgentProvider())
            setJsShareHandler(this@RankingListActivity)
            setWebViewListener(this@RankingListActivity)
            setShowTitleBar(false)
        }
    }

    private val copyrightRuleDialog: CenterCommonDialog by lazy {
        CenterCommonDialog().apply {
            setTitle(getAppString(R.string.ai_ling_luka_ranking_list_dialog_rule_title))
            setConfirmText(getAppString(R.string.ai_ling_luka_user_generate_book_voice_dialog_confirm))
            setShowConfirm(true)
            setShowCancel(false)
        }
    }

    /**
     * Its content, confirm text and confirm action are overwritten each time JOINED_ACTION fires,
     * so one instance serves both joining and leaving.
     */
    private val joinOrCancelRankingListDialog: CenterCommonDialog by lazy {
        CenterCommonDialog().apply {
            setTitle(getAppString(R.string.ai_ling_luka_ranking_list_dialog_title))
            setCancelText(getAppString(R.string.ai_ling_luka_ranking_list_dialog_cancel))
        }
    }

    override fun createContentView(): View {
        return UI {
            verticalLayout {
                fitsSystemWindows = true

                frameLayout {
                    // A generated id gives the container a unique id for fragment transactions.
                    // setFragmentContainer registers it as the target for loadFragment.
                    id = View.generateViewId()
                    setBackgroundColor(ThemeColors.colorSecondary)
                    layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
                }.also {
                    setFragmentContainer(it)
                }
            }
        }.view
    }

    override fun onInitialize() {
        super.onInitialize()

        // Created and registered on the event bus before the page loads, so the page's first
        // requests already find a presenter.
        presenter = RankingListCopyrightPresenter(this).apply {
            registerEventBus()
        }

        checkUrlAndLoad()
    }

    private fun checkUrlAndLoad() {
        val url = intent?.getStringExtra("key_url")
        // A missing, empty or whitespace-only key_url (for example "  ") ends the activity before
        // the lazy fragment is ever created.
        if (url.isNullOrBlank()) {
            finish()
        } else {
            loadFragment(webViewFragment)
        }
    }

    override fun handleShare(functionalDomain: FunctionalType, data: JsShareInfo2, callback: JsCallback) {
        // Each call replaces the current functionalDomain with a new ranking-list domain. data and
        // callback are not used on this path.
        val rankingListDomain = RankingListFunctionDomain(this, functionalDomain)
        this.functionalDomain = rankingListDomain
        rankingListDomain.setShareChannelListener {
            when (it.channel as? Share.RankingListFunctionType ?: Share.RankingListFunctionType.COPYRIGHT_RULE) {
                Share.RankingListFunctionType.COPYRIGHT_RULE -> {
                    presenter?.queryRankingListCopyright()
                }
                Share.RankingListFunctionType.JOINED_ACTION -> {
                    // Read when the channel is chosen. The confirm lambda captures this value, so
                    // confirming acts on the state shown in the dialog even if the flag changes in
                    // the meantime.
                    val hasJoined = AppConfig.isChildJoinedRankingList()
                    val content = if (hasJoined) {
                        getContextString(R.string.ai_ling_luka_ranking_list_dialog_content_leave)
                    } else {
                        getContextString(R.string.ai_ling_luka_ranking_list_dialog_content_join)
                    }
                    val confirmText = if (hasJoined) {
                        getContextString(R.string.ai_ling_luka_ranking_list_dialog_confirm_leave)
                    } else {
                        getContextString(R.string.ai_ling_luka_ranking_list_dialog_confirm_join)
                    }
                    joinOrCancelRankingListDialog.apply {
                        setContent(content)
                        setConfirmText(confirmText)
                        // Confirm leaves when the child is already joined, and joins otherwise.
                        // Cancel only closes the dialog.
                        setOnConfirmClick {
                            if (hasJoined) {
                                presenter?.cancelRankingList()
                            } else {
                                presenter?.joinRankingList()
                            }
                        }
                    }
                    joinOrCancelRankingListDialog.show(supportFragmentManager)
                }
                else -> {

                }
            }
        }
        // Called only after the listener is attached, so choices made in the shown domain reach
        // the handler above.
        rankingListDomain.onPageShown()
    }

    override fun handlePosterShare(functionalDomain: FunctionalType, data: JsShareInfo2, callback: JsCallback) {
        // Types other than SOCIAL_SHARED and POSTER_SHARED leave functionalDomain as it was. The
        // onPageShown call at the end then shows the previous domain, or nothing if none exists.
        when (functionalDomain) {
            FunctionalType.SOCIAL_SHARED -> {
                val shareableDomain = ShareableFunctionalDomain(this, functionalDomain)
                this.functionalDomain = shareableDomain
                shareableDomain.apply {
                    if (data.methodEnum == MethodEnum.SCREENSHOT) {
                        // The screenshot is taken when the request arrives, before a channel is
                        // picked. Missing extras pass 0 for the width and height.
                        val bitmap = webViewFragment.currentWebView().captureBitmap(
                            data.extras?.imageWidth ?: 0,
                            data.extras?.imageHeight ?: 0
                        )
                        setShareChannelListener {
                            // If the capture returned null, picking a channel neither shares nor
                            // notifies the page.
                            bitmap?.let { image ->
                                shareBitmap(it, image, callback)
                                webViewFragment.callJsHandler(JsSendHandlerNameEnum.PosterShareComplete)
                            }
                        }
                        // On cancel, the page gets the same PosterShareComplete notice as after a
                        // successful share, plus a cancel result on the callback.
                        onCancelShared = {
                            sendCancelResult(callback)
                            webViewFragment.callJsHandler(JsSendHandlerNameEnum.PosterShareComplete)
                        }
                    } else {
                        setShareChannelListener {
                            shareWebContent(it, data, callback)
                        }
                    }
                }
            }
            FunctionalType.POSTER_SHARED -> {
                val posterShareableDomain = PosterShareableFunctionalDomain(this, functionalDomain)
                this.functionalDomain = posterShareableDomain
                posterShareableDomain.apply {
                    setOnPosterShared {
                        // A tap on the poster button is forwarded to the page as PosterBtnClicked
                        // instead of being handled natively.
                        webViewFragment.callJsHandler(JsSendHandlerNameEnum.PosterBtnClicked)
                    }
                    setShareChannelListener {
                        shareWebContent(it, data, callback)
                    }
                }
            }
            else -> {

            }
        }
        this.functionalDomain?.onPageShown()
    }

    override fun handleSocialShare(type: FunctionalType, info: JsShareInfo2, callback: JsCallback) {
        // Delegates to the default implementation that JsShareHandler provides.
        super<JsShareHandler>.handleSocialShare(type, info, callback)
    }

    override fun handleCloudSingleStory(type: FunctionalType, story: JsCloudSingleStory, callback: JsCallback) {
        super<JsShareHandler>.handleCloudSingleStory(type, story, callback)
    }

    override fun showContentLoading() {
        // Handled as the result of joining: the flag is set, so the next JOINED_ACTION dialog
        // offers to leave.
        AppConfig.setChildJoinedRankingList(true)
        ToastUtils.showToast(getContextString(R.string.ai_ling_luka_ranking_list_toast_joined))
    }

    override fun showContentError(errorMsg: String) {
        ToastUtils.showToast(errorMsg)
    }

    override fun showContentFailure(errorMsg: String) {
        ToastUtils.showToast(errorMsg)
    }

    override fun showContentEmpty() {
        // Handled as the result of leaving: the flag is cleared, so the next JOINED_ACTION dialog
        // offers to join.
        AppConfig.setChildJoinedRankingList(false)
        ToastUtils.showToast(getContextString(R.string.ai_ling_luka_ranking_list_toast_left))
    }

    override fun showContent(content: String) {
        copyrightRuleDialog.setContent(content)
        copyrightRuleDialog.show(supportFragmentManager)
    }

    override fun hideHint() {
        // The presenter's progress hints drive the fragment's loading view.
        webViewFragment.hideLoadingView()
    }

    override fun showHint(extraHint: String) {
        // extraHint is ignored; only the loading view is shown.
        webViewFragment.showLoadingView()
    }

    override fun onOpenUrl(url: String) {
        AppLogger.d("web view url start---> $url")
    }

    override fun onLoadUrl(webView: WebView, url: String) {
        AppLogger.d("web view url finished---> $url")
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        super<WebViewListener>.onReceivedTitle(view, title)
    }

    override fun onBackPressed() {
        // Back presses go only to the fragment. super.onBackPressed is not called here, so whether
        // the activity closes depends on the fragment's handling.
        webViewFragment.handleBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Released after super.onDestroy, so the presenter stays set for the whole base-class
        // teardown.
        presenter?.onDestroy()
    }

}
