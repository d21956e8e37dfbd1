/*
 * Shares web-page content or a bitmap to social channels and sends each outcome back to the page's
 * JavaScript callback as JSON. Construction first registers the Weibo SDK and then calls the
 * subclass's initShareHandlers. shareWebContent looks up a deferred ShareManager builder in
 * shareMap by the share's methodEnum, starts the share, and then registers a result callback that
 * answers the page and logs analytics. The copy-link channel skips ShareManager and uses the
 * clipboard instead. onActivityResult passes Weibo results to shareListener until
 * releaseShareListener clears it.
 */
package ai.ling.luka.app.page.activity.webview

import ai.ling.luka.app.PbrApplication
import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.analysis.enum_.SharePlatformType
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.model.js.JsShareInfo2
import ai.ling.luka.app.model.js.MethodEnum
import ai.ling.luka.app.repo.entity.jsbridge.BaseReturnEntity
import ai.ling.luka.app.repo.entity.jsbridge.SharedInfoEntity
import ai.ling.luka.app.repo.entity.jsbridge.SharedReturnEntity
import ai.ling.luka.app.share.Share
import ai.ling.luka.app.share.ShareManager
import ai.ling.luka.app.share.WeChatHelper
import ai.ling.luka.app.share.WeiboConfig
import ai.ling.luka.app.share.WeiboResponseListener
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.dialog.BottomShareDialog
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import analytics.AnalysisManager
import app.sharemodel.ShareAudio
import app.sharemodel.ShareImage
import app.sharemodel.ShareLink
import app.sharemodel.ShareText
import app.sharemodel.ShareVideo
import jsbridge.FunctionClickListener as JsCallback
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.openapi.IWBAPI
import com.sina.weibo.sdk.openapi.WBAPIFactory

abstract class BaseSocialSharedDomain(activity: BaseActivity, functionalType: WebViewDefine.FunctionalType) :
        BaseFunctionalDomain(activity, functionalType) {

    /**
     * Weibo is checked through weiboApi, and both WeChat channels through a WeChat API. Any other
     * channel, such as COPY_LINK, counts as available.
     */
    protected fun isChannelAvailable(shareChannel: BottomShareDialog.ShareChannel) =
            when (shareChannel.channel) {
                Share.SocialSharedChannel.WEIBO -> this.isWeiboInstalled
                Share.SocialSharedChannel.WX,
                Share.SocialSharedChannel.WX_TIMELINE -> isWeChatInstalled
                else -> true
            }

    /**
     * Each read builds a new WeChat API object from WeChatHelper rather than caching one.
     */
    protected val isWeChatInstalled
        get() = WeChatHelper.createWxApi(activity).isWXAppInstalled

    protected val isWeiboInstalled
        get() = weiboApi.isWBAppInstalled

    /**
     * The lazy delegate is first triggered by initWeiboSdk in the init block, so the Weibo API
     * exists from construction on.
     */
    private val weiboApi: IWBAPI by lazy { WBAPIFactory.createWBAPI(activity.applicationContext) }
    private val noInstallDialog by lazy { CenterCommonDialog() }
    /**
     * Each value takes the share info and returns a builder that makes the ShareManager only when
     * invoked. POSTER and LINK build the same link share. IMAGE passes dataURL as the hint rather
     * than as image data.
     */
    private val shareMap by lazy {
        HashMap<MethodEnum, (JsShareInfo2) -> (() -> ShareManager)>().apply {
            put(MethodEnum.POSTER, { shareInfo ->
                {
                    ShareManager.withLink(ShareLink(shareInfo.url).apply {
                        subtitle = shareInfo.content
                        title = shareInfo.title
                        hint = shareInfo.thumb
                    })
                }
            })
            put(MethodEnum.LINK, { shareInfo ->
                {
                    ShareManager.withLink(ShareLink(shareInfo.url).apply {
                        subtitle = shareInfo.content
                        title = shareInfo.title
                        hint = shareInfo.thumb
                    })
                }
            })
            put(MethodEnum.MUSIC, { shareInfo ->
                {
                    ShareManager.withAudio(ShareAudio(shareInfo.dataURL).apply {
                        title = shareInfo.title
                        subtitle = shareInfo.content
                        hint = shareInfo.thumb
                        footer = shareInfo.url
                    })
                }
            })
            put(MethodEnum.TEXT, { shareInfo ->
                { ShareManager.withText(ShareText(shareInfo.content, shareInfo.url)) }
            })
            put(MethodEnum.VIDEO, { shareInfo ->
                {
                    ShareManager.withVideo(ShareVideo(shareInfo.dataURL).apply {
                        title = shareInfo.title
                        subtitle = shareInfo.content
                        hint = shareInfo.thumb
                        footer = shareInfo.url
                    })
                }
            })
            put(MethodEnum.IMAGE, { shareInfo ->
                {
                    ShareManager.withImage(ShareImage().apply {
                        title = shareInfo.title
                        subtitle = shareInfo.content
                        hint = shareInfo.dataURL
                        footer = shareInfo.url
                    })
                }
            })
        }
    }
    /**
     * Set in initWeiboSdk and handed to the Weibo SDK in onActivityResult; releaseShareListener
     * sets it back to null.
     */
    private var shareListener: WeiboResponseListener? = null
    /**
     * Registers the app with Weibo using WeiboConfig's key, redirect URL and scope, then creates
     * the listener that receives Weibo share results.
     */
    private fun initWeiboSdk() {
        weiboApi.registerApp(activity.applicationContext,
                AuthInfo(PbrApplication.instance.applicationContext,
                        WeiboConfig.appKey,
                        WeiboConfig.redirectUrl, WeiboConfig.scope))
        shareListener = WeiboResponseListener()
    }

    /**
     * The JVM name keeps the generated property setter from clashing with setShareChannelListener,
     * which would otherwise have the same JVM signature.
     */
    @set:JvmName("assignShareChannelListener")
    var shareChannelListener: (BottomShareDialog.ShareChannel) -> Unit = {}

    fun setShareChannelListener(listener: (BottomShareDialog.ShareChannel) -> Unit) {
        shareChannelListener = listener
    }
    abstract fun initShareHandlers()
    protected val shareChannels: MutableList<BottomShareDialog.ShareChannel> = arrayListOf()

    // Runs after the properties above are set up, since subclasses may use them
    init {
        initWeiboSdk()
        initShareHandlers()
    }

    /**
     * Sends code -1 with an empty message; does nothing when the callback is null.
     */
    fun sendCancelResult(sharedCallBackFunction: JsCallback?) {
        val json = Gson()
        sharedCallBackFunction?.onCallBack(json.toJson(BaseReturnEntity(-1, "")))
    }

    fun shareWebContent(shareChannel: BottomShareDialog.ShareChannel,
                        shareInfo: JsShareInfo2,
                        sharedCallBackFunction: JsCallback?) {
        // Field names are written in snake case, so a property named sharedInfo would appear as
        // shared_info in the JSON the page receives.
        val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
        // Falls back to the NONE platform name when the channel is not a SocialSharedChannel or
        // has no platform type.
        val shareChanelName = (shareChannel.channel as? Share.SocialSharedChannel)?.platformType?.platform
                ?: Share.SocialSharedChannel.NONE.platformType.platform
        // The second argument is false here, while shareBitmap passes true.
        val sharedInfoEntity = SharedInfoEntity(shareChanelName, false)
        // Success is sent to the page as soon as the clip is set, not when the change listener
        // fires. If the service is not a ClipboardManager, nothing is sent at all. The early
        // return means no ShareManager result callback is registered for this channel.
        if (shareChannel.channel == Share.SocialSharedChannel.COPY_LINK) {
            //复制链接
            val app = activity.application
            val clipboardService = app.getSystemService(Context.CLIPBOARD_SERVICE)
            (clipboardService as? ClipboardManager)?.apply {
                addPrimaryClipChangedListener(object : ClipboardManager.OnPrimaryClipChangedListener {
                    override fun onPrimaryClipChanged() {
                        // Only this copy's change is told; the listener then leaves the clipboard.
                        removePrimaryClipChangedListener(this)
                        ToastUtils.show(app.getContextString(R.string.description_copy_success))
                    }
                })
                // The clip has an empty label and one plain-text item holding the page URL.
                setPrimaryClip(ClipData("", arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN),
                        ClipData.Item(shareInfo.url)))
                val jsStr = gson.toJson(SharedReturnEntity(1, "", sharedInfoEntity))
                sharedCallBackFunction?.onCallBack(jsStr)
                // Analytics gets the COPY_LINK platform name directly rather than shareChanelName.
                reportShareResult(shareInfo.pageType, SharePlatformType.COPY_LINK.platform, "success")
            }
            return
        } else {
            // A methodEnum with no entry in shareMap starts no share, yet the listener below is
            // still set. The outer lambda captures shareInfo, and the inner one builds the
            // ShareManager only when invoked.
            shareMap[shareInfo.methodEnum]?.invoke(shareInfo)?.invoke()?.run {
                withShareType(shareChannel.channel).share(activity)
            }
        }
        // Registered only after share has been started. Success sends code 1, while error and
        // cancel both send -1, each wrapping the same sharedInfoEntity.
        ShareManager.withResultCallback(object : Share.ShareCallback {
            override fun onSuccess() {
                val jsStr = gson.toJson(SharedReturnEntity(1, "", sharedInfoEntity))
                sharedCallBackFunction?.onCallBack(jsStr)
                reportShareResult(shareInfo.pageType, shareChanelName, "success")
            }

            override fun onError(error: Throwable) {
                val jsStr = gson.toJson(SharedReturnEntity(-1, "", sharedInfoEntity))
                sharedCallBackFunction?.onCallBack(jsStr)
                reportShareResult(shareInfo.pageType, shareChanelName, "failure")
            }

            override fun onCancel() {
                val jsStr = gson.toJson(SharedReturnEntity(-1, "", sharedInfoEntity))
                sharedCallBackFunction?.onCallBack(jsStr)
                reportShareResult(shareInfo.pageType, shareChanelName, "cancel")
            }
        })
    }

    /**
     * Nothing is tracked if any argument is null or blank; for example, a share whose pageType is
     * null logs no event. The page type, platform and result are stored under bookIdKey,
     * continueVoiceKey and createTypeKey.
     */
    private fun reportShareResult(pageType: String?, platformType: String?, result: String?) {
        if (pageType.isNullOrBlank() || platformType.isNullOrBlank() || result.isNullOrBlank()) {
            return
        }
        AnalysisManager.trackV2(AnalysisEventPool2.VipPageShareAction, arrayOf(AnalysisManager.bookIdKey to pageType,
                AnalysisManager.continueVoiceKey to platformType,
                AnalysisManager.createTypeKey to result))
    }

    /**
     * Unlike shareWebContent, this sends no analytics and has no copy-link branch; the bitmap is
     * handed to every channel as an image share.
     */
    fun shareBitmap(shareChannel: BottomShareDialog.ShareChannel,
                    bitmap: Bitmap,
                    sharedCallBackFunction: JsCallback?) {
        ShareManager.withImage(ShareImage(bitmap))
                .withShareType(shareChannel.channel)
                .share(activity)

        // Same fallback as in shareWebContent: the NONE platform name is used when the channel is
        // not a SocialSharedChannel.
        val shareChanelName = (shareChannel.channel as? Share.SocialSharedChannel)?.platformType?.platform
                ?: Share.SocialSharedChannel.NONE.platformType.platform
        val sharedInfoEntity = SharedInfoEntity(shareChanelName, true)
        ShareManager.withResultCallback(object : Share.ShareCallback {
            // Built once per callback object and uses the same snake-case naming as in
            // shareWebContent.
            private val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()

            override fun onSuccess() {
                val jsStr = gson.toJson(SharedReturnEntity(1, "", sharedInfoEntity))
                sharedCallBackFunction?.onCallBack(jsStr)
            }

            override fun onError(error: Throwable) {
                val jsStr = gson.toJson(SharedReturnEntity(-1, "", sharedInfoEntity))
                sharedCallBackFunction?.onCallBack(jsStr)
            }

            override fun onCancel() {
                val jsStr = gson.toJson(SharedReturnEntity(-1, "", sharedInfoEntity))
                sharedCallBackFunction?.onCallBack(jsStr)
            }
        })
    }

    /**
     * One lazily created dialog is reused for every prompt. The title fills both placeholders of
     * the install text, and the confirm button is hidden, leaving only the cancel button.
     */
    protected fun showInstallPrompt(title: String) {
        noInstallDialog.let { dialog ->
            dialog.setShowConfirm(false)
            dialog.setContent(String.format(dialog.getAppString(R.string.description_install_app), title, title))
            dialog.setCancelText(dialog.getAppString(R.string.description_know_it))
            noInstallDialog.show(activity.supportFragmentManager)
        }
    }

    /**
     * requestCode and resultCode are ignored, so every result reaches the Weibo SDK. After
     * releaseShareListener has run, the SDK receives a null listener.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        weiboApi.doResultIntent(data, shareListener)
    }

    /**
     * Clears the Weibo listener; initWeiboSdk, which creates it, runs only from the init block.
     */
    fun releaseShareListener() {
        shareListener = null
    }
}
