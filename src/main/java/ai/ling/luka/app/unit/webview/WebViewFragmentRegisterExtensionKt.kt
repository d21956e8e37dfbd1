/*
 * Binds named JavaScript bridge handlers on a WebViewFragment to native actions such as toasts,
 * dialogs, clipboard, logging, image saving, instant messages, story pushes, bookshelf and
 * favorite updates, sharing, navigation and payment. Each public register function calls
 * jsBridge.register with a handler name and a lambda that forwards the raw JSON data and the
 * page's callback to a private worker, and registerAll wires all of them. A worker parses the data
 * with the fragment's gson, acts, and answers by passing a JSON string to the callback, in most
 * cases a BaseReturnEntity where code 0 means done. Workers for bookshelf, favorites, pushes and
 * payment instead hand the callback to a fragment setter, so the reply comes from elsewhere in the
 * fragment.
 */
package ai.ling.luka.app.unit.webview

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.api.graphql.ApolloClientManager
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.js.JsCloudSingleStory
import ai.ling.luka.app.model.js.JsCollectBooks
import ai.ling.luka.app.model.js.JsCollectStories
import ai.ling.luka.app.model.js.JsPublishQuestion
import ai.ling.luka.app.model.js.JsPushStories
import ai.ling.luka.app.model.js.JsShareInfo2
import ai.ling.luka.app.model.js.JsUserInfo
import ai.ling.luka.app.model.js.JsViewParentArea
import ai.ling.luka.app.model.js.JsVipGood
import ai.ling.luka.app.model.js.MethodEnum
import ai.ling.luka.app.model.js.StatusBarHeight
import ai.ling.luka.app.page.activity.ParentAreaActivity
import ai.ling.luka.app.page.activity.webview.WebViewDefine
import ai.ling.luka.app.page.activity.webview.WebViewDefine.JsReceiveHandlerNameEnum
import ai.ling.luka.app.repo.entity.jsbridge.AlertEntity
import ai.ling.luka.app.repo.entity.jsbridge.BaseContentEntity
import ai.ling.luka.app.repo.entity.jsbridge.BaseImEntity
import ai.ling.luka.app.repo.entity.jsbridge.BaseReturnEntity
import ai.ling.luka.app.repo.entity.jsbridge.BaseUrlEntity
import ai.ling.luka.app.repo.entity.jsbridge.DialogEntity
import ai.ling.luka.app.repo.entity.jsbridge.JsPushStoryEntity
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.luka.app.view.dialog.CenterLukaDialog
import ai.ling.messenger.MessageManager
import ai.ling.messenger.defines.MessengerDefines
import ai.ling.messenger.model.SimpleAudioMessageModel
import ai.ling.messenger.sendCloudDiskSync
import ai.ling.messenger.sendMicroChatEmotion
import ai.ling.messenger.sendMicroChatText
import ai.ling.luka.app.utils.ImageSaver
import ai.ling.lib.skel.extension.Logger2
import analytics.AnalysisManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import app.audio.mapping.toAudioCategoryId
import app.audio.mapping.toAudioListSourceFrom
import jsbridge.FunctionClickListener
import org.jetbrains.anko.startActivity
import app.settings.PreferenceStore
import statusbar.StatusBarHelper

/**
 * Copies the content field to the system clipboard, toasts a confirmation and answers with code 0.
 * If the fragment has no activity, or the service is not a ClipboardManager, the as? cast yields
 * null and nothing is copied, but the toast and the success reply still happen.
 */
private fun WebViewFragment.copyToClipBoard(data: String, callBackFunction: FunctionClickListener) {
    val baseContentEntity = gson.fromJson(data, BaseContentEntity::class.java)
    val clipboardManager = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    val clipData = ClipData.newPlainText("", baseContentEntity.content)

    clipboardManager?.setPrimaryClip(clipData)

    ToastUtils.show(getAppString(R.string.parent_area_copy_tips), Toast.LENGTH_LONG)

    callBackFunction.onCallBack(gson.toJson(BaseReturnEntity(0, "")))
}

/**
 * Writes the page's content string to Logger2 and acknowledges with code 0, so the page can route
 * its logs into the native log.
 */
private fun WebViewFragment.log(data: String, callBackFunction: FunctionClickListener) {
    val baseContentEntity = gson.fromJson(data, BaseContentEntity::class.java)
    Logger2.log(baseContentEntity.content)

    callBackFunction.onCallBack(gson.toJson(BaseReturnEntity(0, "")))
}

private fun WebViewFragment.toast(data: String, callBackFunction: FunctionClickListener) {
    val baseContentEntity = gson.fromJson(data, BaseContentEntity::class.java)
    ToastUtils.show(baseContentEntity.content, Toast.LENGTH_LONG)

    callBackFunction.onCallBack(gson.toJson(BaseReturnEntity(0, "")))
}

/**
 * Shows a single-button alert. The page is answered only when the button is tapped, and with code
 * 1 rather than 0, not when the dialog appears.
 */
private fun WebViewFragment.showAlert(data: String, callBackFunction: FunctionClickListener) {
    val alertEntity = gson.fromJson(data, AlertEntity::class.java)

    // One CenterLukaDialog is created lazily and kept on the fragment. Later alerts overwrite its
    // text and click handler, so a new alert replaces the callback of one still open.
    if (alertDialog == null) {
        this.alertDialog = CenterLukaDialog()
    }
    alertDialog?.closeVisible = false
    // A blank btnText, whether empty or only whitespace, falls back to the app's confirm text.
    alertDialog?.buttonText = if (alertEntity.btnText.isBlank()) getAppString(R.string.alert_confirm_text) else alertEntity.btnText
    alertDialog?.content = alertEntity.content
    alertDialog?.onButtonClick = {
        alertDialog?.dismiss()
        callBackFunction.onCallBack(gson.toJson(BaseReturnEntity(1, "")))
    }
    // With a null fragmentManager the dialog is not shown, and its callback can never fire.
    fragmentManager?.let { alertDialog?.show(it) }
}

/**
 * Each register function binds one handler name. The page then invokes the handler by that name
 * with a JSON string and a callback function.
 */
fun WebViewFragment.registerAlert() {
    this.jsBridge.register(JsReceiveHandlerNameEnum.Alert.value) { data, callBackFunction ->
        this.showAlert(data, callBackFunction)
    }
}

fun WebViewFragment.registerClipBoard() {
    this.jsBridge.register(JsReceiveHandlerNameEnum.CopyToClipBoard.value) { data, callBackFunction ->
        this.copyToClipBoard(data, callBackFunction)
    }
}

fun WebViewFragment.registerLog() {
    this.jsBridge.register(JsReceiveHandlerNameEnum.Log.value) { data, callBackFunction ->
        this.log(data, callBackFunction)
    }
}

fun WebViewFragment.registerToast() {
    this.jsBridge.register(JsReceiveHandlerNameEnum.Toast.value) { data, callBackFunction ->
        this.toast(data, callBackFunction)
    }
}

/**
 * Downloads and saves the image at entity.url through ImageSaver. Only in its completion lambda
 * does the page get code 0 and the user see a short toast, whose string is looked up by a raw
 * resource id.
 */
private fun WebViewFragment.downloadAndSaveImage(
    entity: BaseUrlEntity,
    callBackFunction: FunctionClickListener,
) {
    ImageSaver.saveImage(activity, entity.url) {
        callBackFunction.onCallBack(gson.toJson(BaseReturnEntity(0, "")))
        ToastUtils.show(resources.getString(2131823276), Toast.LENGTH_SHORT)
    }
}

/**
 * Expects JSON carrying a url field and delegates the download to downloadAndSaveImage.
 */
private fun WebViewFragment.saveImage(data: String, callBackFunction: FunctionClickListener) {
    val baseUrlEntity = gson.fromJson(data, BaseUrlEntity::class.java)
    downloadAndSaveImage(baseUrlEntity, callBackFunction)
}

fun WebViewFragment.registerSaveImage() {
    this.jsBridge.register(JsReceiveHandlerNameEnum.SaveImage.value) { data, callBackFunction ->
        this.saveImage(data, callBackFunction)
    }
}

/**
 * The action "put" adds book_ids to the bookshelf and "delete" removes them. Any other action
 * makes no request, and neither does a null bookShelfBatchPresenter. In every case the callback
 * goes to setDeleteCallback, which is registered after the request has been started.
 */
private fun WebViewFragment.collectBooks(data: String, callBackFunction: FunctionClickListener) {
    val jsCollectBooks = gson.fromJson(data, JsCollectBooks::class.java)
    if (jsCollectBooks.action == "put") {
        this.bookShelfBatchPresenter?.collectToBookShelf(jsCollectBooks.book_ids)
    } else if (jsCollectBooks.action == "delete") {
        this.bookShelfBatchPresenter?.deleteFromBookShelf(jsCollectBooks.book_ids)
    }
    setDeleteCallback(callBackFunction)

}

fun WebViewFragment.registerCollectOrDeleteToBookShelfBatch() {
    this.jsBridge.register(JsReceiveHandlerNameEnum.CollectBooks.value) { data, callBackFunction ->
        this.collectBooks(data, callBackFunction)
    }
}

/**
 * Registers all 25 handlers defined here in one pass. The share-dialog, share-ready and
 * ranking-rule handlers register only when PreferenceStore reports the China region, so outside it
 * those names have no native handler.
 */
fun WebViewFragment.registerAll() {
    this.registerAlert()
    this.registerToast()
    this.registerDialog()
    this.registerLog()
    this.registerClipBoard()
    this.registerSaveImage()
    this.registerSendIm()
    this.registerPushStory()
    this.registerGetUserInfo()
    this.registerDismissPage()
    this.registerCollectOrDeleteToBookShelfBatch()
    this.registerShareDialog()
    this.registerShareReady()
    this.registerPushStories()
    this.registerCollectStories()
    this.registerShowRankingRule()
    this.registerShowCloudSingleStoryDialog()
    this.registerCloudDiskSync()
    this.registerPublishVideoCourseOptionalQuestion()
    this.registerViewParentArea()
    this.registerGetStatusBarHeight()
    this.registerVipPayment()
    this.registerGoAssessments()
    this.registerGoAssessmentsAnalysis()
    this.registerGoNextLevelAssessments()
}

/**
 * Shows a two-button confirm dialog, reusing one CenterCommonDialog kept on the fragment. Cancel
 * answers code 0 and confirm answers code 1, so the page tells the choice by the code. Nothing is
 * sent until a button is tapped.
 */
private fun WebViewFragment.showDialog(data: String, callBackFunction: FunctionClickListener) {
    val dialogEntity = gson.fromJson(data, DialogEntity::class.java)
    if (commonDialog == null) {
        commonDialog = CenterCommonDialog()
    }
    // Blank button texts fall back to the app's cancel and confirm strings. Otherwise the page's
    // negBtnText and posBtnText are used as given.
    commonDialog?.setCancelText(
        if (dialogEntity.negBtnText.isBlank()) getAppString(R.string.buttonCancel) else dialogEntity.negBtnText
    )
    commonDialog?.setConfirmText(
        if (dialogEntity.posBtnText.isBlank()) getAppString(R.string.alert_confirm_text) else dialogEntity.posBtnText
    )
    commonDialog?.setOnCancelClick {
        commonDialog?.dismiss()
        callBackFunction.onCallBack(gson.toJson(BaseReturnEntity(0, "")))
    }

    commonDialog?.setOnConfirmClick {
        commonDialog?.dismiss()
        callBackFunction.onCallBack(gson.toJson(BaseReturnEntity(1, "")))
    }
    commonDialog?.setContentText(dialogEntity.content)
    fragmentManager?.let { commonDialog?.show(it) }

}


fun WebViewFragment.registerDialog() {
    this.jsBridge.register(JsReceiveHandlerNameEnum.Dialog.value) { data, callBackFunction ->
        this.showDialog(data, callBackFunction)
    }
}

/**
 * Hands the callback to setCollectCallback and resets the bridge message to an empty string before
 * asking storyFavoritePresenter to update the given ids. With no presenter, no request is made.
 */
private fun WebViewFragment.collectStories(data: String, callBackFunction: FunctionClickListener) {
    val jsCollectStories = gson.fromJson(data, JsCollectStories::class.java)
    this.setCollectCallback(callBackFunction)
    this.setBridgeMessage("")
    this.storyFavoritePresenter?.updateFavorites(jsCollectStories.ids)
}

fun WebViewFragment.registerCollectStories() {
    // Registered under a literal name rather than a JsReceiveHandlerNameEnum value, so the page
    // must call exactly "collectStories".
    this.jsBridge.register("collectStories") { data, callBackFunction ->
        this.collectStories(data, callBackFunction)
    }
}

/**
 * Finishes the host activity and then answers with code 0. If the fragment has no activity, the
 * page is neither closed nor answered.
 */
private fun WebViewFragment.dismissPage(data: String, callBackFunction: FunctionClickListener) {
    activity?.let {
        it.finish()

        callBackFunction.onCallBack(gson.toJson(BaseReturnEntity(0, "")))
    }
}

fun WebViewFragment.registerDismissPage() {
    this.jsBridge.register(JsReceiveHandlerNameEnum.Dismiss.value) { data, callBackFunction ->
        this.dismissPage(data, callBackFunction)
    }
}

/**
 * Answers with the user id, child id and device id from PreferenceStore and the current Apollo
 * token, which becomes an empty string when null. The data argument is not read.
 */
private fun WebViewFragment.getUserInfo(data: String, callBackFunction: FunctionClickListener) {
    val jsUserInfo = JsUserInfo(
        PreferenceStore.getUserId(),
        ApolloClientManager.instance.token ?: "",
        PreferenceStore.getChildId(),
        PreferenceStore.getDeviceId()
    )
    callBackFunction.onCallBack(gson.toJson(jsUserInfo))
}

fun WebViewFragment.registerGetUserInfo() {
    this.jsBridge.register(JsReceiveHandlerNameEnum.GetUserInfo.value) { data, callBackFunction ->
        this.getUserInfo(data, callBackFunction)
    }
}

/**
 * Sends a cloud-disk sync message to the device account id from PreferenceStore, passing null as
 * the message callback.
 */
private fun WebViewFragment.cloudDiskSync(
    data: String,
    callBackFunction: FunctionClickListener,
) {
    MessageManager.getSender().sendCloudDiskSync(PreferenceStore.getDeviceAccid(), null)
}

fun WebViewFragment.registerCloudDiskSync() {
    this.jsBridge.register(JsReceiveHandlerNameEnum.CloudDiskSync.value) { data, callBackFunction ->
        this.cloudDiskSync(data, callBackFunction)
    }
}

/**
 * Parses the page's question payload and stores it on the fragment's optionalQuestion field,
 * replacing any earlier one.
 */
private fun WebViewFragment.publishVideoCourseOptionalQuestion(
    data: String,
    callBackFunction: FunctionClickListener
) {
    val jsPublishQuestion = gson.fromJson(data, JsPublishQuestion::class.java)
    this.optionalQuestion = jsPublishQuestion
}

fun WebViewFragment.registerPublishVideoCourseOptionalQuestion() {
    this.jsBridge.register(JsReceiveHandlerNameEnum.PublishVideoCourseOptionalQuestion.value) { data, callBackFunction ->
        this.publishVideoCourseOptionalQuestion(data, callBackFunction)
    }
}

/**
 * Sends the page's content to the device account as an instant message, with a MessageSendCallback
 * that reports the outcome back to the page. TextUtils.equals returns false for a null type, so a
 * missing or unrecognised type sends nothing and the page gets no reply.
 */
private fun WebViewFragment.sendIm(data: String, callBackFunction: FunctionClickListener) {
    val baseImEntity = gson.fromJson(data, BaseImEntity::class.java)
    val messageCallback = MessageSendCallback(callBackFunction, this)
    if (TextUtils.equals("emotion", baseImEntity.type)) {
        // The emotion event is tracked before sending, with the emotion content as a parameter.
        // The text event is tracked only after the text send has been started.
        AnalysisManager.trackEvent(
            AnalysisEventPool.EmotionSend,
            arrayOf(AnalysisManager.addFamilyTypeKey() to baseImEntity.content)
        )
        MessageManager.getSender().sendMicroChatEmotion(
            targetId = PreferenceStore.getDeviceAccid(),
            emotion = MessengerDefines.ChatEmotion(baseImEntity.content),
            callback = messageCallback
        )
    }
    if (TextUtils.equals("text", baseImEntity.type)) {
        MessageManager.getSender().sendMicroChatText(
            targetId = PreferenceStore.getDeviceAccid(),
            textContent = baseImEntity.content,
            callback = messageCallback
        )
        AnalysisManager.trackEvent(AnalysisEventPool.TextSend)
    }

}

fun WebViewFragment.registerSendIm() {
    this.jsBridge.register(JsReceiveHandlerNameEnum.SendIm.value) { data, callBackFunction ->
        this.sendIm(data, callBackFunction)
    }
}

/**
 * Stores the callback before parsing, then asks pushStoryPresenter to push one story, using name
 * as the title and url as the album art. The category and source are derived from functionalType,
 * and fromDisk is true only for BAIDU_DISK_EVENT.
 */
private fun WebViewFragment.pushStory(data: String, callBackFunction: FunctionClickListener) {
    this.setPushCallback(callBackFunction)
    val jsPushStoryEntity = gson.fromJson(data, JsPushStoryEntity::class.java)
    this.setBridgeMessage("")
    this.pushStoryPresenter.pushStory(
        jsPushStoryEntity.id,
        audioKey = "",
        title = jsPushStoryEntity.name,
        albumArt = jsPushStoryEntity.url,
        audioCategoryId = this.functionalType.toAudioCategoryId(),
        audioListSourceFrom = this.functionalType.toAudioListSourceFrom(),
        audioListSourceId = "",
        isPush = true,
        fromDisk = this.functionalType == WebViewDefine.FunctionalType.BAIDU_DISK_EVENT
    )
}

fun WebViewFragment.registerPushStory() {
    this.jsBridge.register(JsReceiveHandlerNameEnum.PushStory.value) { data, callBackFunction ->
        this.pushStory(data, callBackFunction)
    }
}


/**
 * songs is a list of maps, and each map entry becomes one story model, with the key as the first
 * argument and the value as its url. For example, [{"a":"u1","b":"u2"},{"c":"u3"}] yields three
 * models. An empty songs list still triggers a push call with an empty list.
 */
private fun WebViewFragment.pushStories(data: String, callBackFunction: FunctionClickListener) {
    this.setPushCallback(callBackFunction)
    val list = mutableListOf<SimpleAudioMessageModel>()
    val response = gson.fromJson(data, JsPushStories::class.java)

    response.songs.forEach { hasMap ->
        hasMap.forEach {
            list.add(
                SimpleAudioMessageModel(
                    it.key,
                    name = "",
                    url = it.value,
                    audioType = MessengerDefines.AudioType.Story,
                    albumId = "",
                    voiceId = "",
                    voiceVersion = 0,
                    audioBindingCategoryId = this.functionalType.toAudioCategoryId()
                )
            )
        }
    }
    this.setBridgeMessage("")
    this.pushStoryPresenter.pushStories(
        actions = list,
        isPush = true,
        fromDisk = this.functionalType == WebViewDefine.FunctionalType.BAIDU_DISK_EVENT
    )
}

fun WebViewFragment.registerPushStories() {
    this.jsBridge.register("pushStories") { data, callBackFunction ->
        this.pushStories(data, callBackFunction)
    }
}

/**
 * Forwards the share info to shareHandler.handleSocialShare as SOCIAL_SHARED. With a null
 * shareHandler nothing happens and the page gets no reply.
 */
private fun WebViewFragment.shareReady(
    data: String,
    callBackFunction: FunctionClickListener
) {
    val response = gson.fromJson(data, JsShareInfo2::class.java)
    this.shareHandler?.handleSocialShare(WebViewDefine.FunctionalType.SOCIAL_SHARED, response, callBackFunction)
}

fun WebViewFragment.registerShareReady() {
    if (PreferenceStore.isChinaRegion()) {
        this.jsBridge.register(JsReceiveHandlerNameEnum.ShareReady.value) { data, callBackFunction ->
            this.shareReady(data, callBackFunction)
        }
    }
}

/**
 * Reuses the share payload type and routes it through handleShare with CALCULATE_RATING_RULE.
 */
private fun WebViewFragment.showRankingRule(
    data: String,
    callBackFunction: FunctionClickListener
) {
    val response = gson.fromJson(data, JsShareInfo2::class.java)
    this.shareHandler?.handleShare(WebViewDefine.FunctionalType.CALCULATE_RATING_RULE, response, callBackFunction)
}

fun WebViewFragment.registerShowRankingRule() {
    if (PreferenceStore.isChinaRegion()) {
        this.jsBridge.register(JsReceiveHandlerNameEnum.ShowRankingRule.value) { data, callBackFunction ->
            this.showRankingRule(data, callBackFunction)
        }
    }
}

/**
 * A POSTER method is handled as POSTER_SHARED. Any other method, including a missing one, is
 * handled as SOCIAL_SHARED, and both go through handlePosterShare.
 */
private fun WebViewFragment.shareDialog(
    data: String,
    callBackFunction: FunctionClickListener
) {
    val response = gson.fromJson(data, JsShareInfo2::class.java)

    if (response.methodEnum == MethodEnum.POSTER) {
        this.shareHandler?.handlePosterShare(WebViewDefine.FunctionalType.POSTER_SHARED, response, callBackFunction)
    } else {
        this.shareHandler?.handlePosterShare(WebViewDefine.FunctionalType.SOCIAL_SHARED, response, callBackFunction)
    }
}

fun WebViewFragment.registerShareDialog() {
    if (PreferenceStore.isChinaRegion()) {
        this.jsBridge.register(JsReceiveHandlerNameEnum.SharedDialog.value) { data, callBackFunction ->
            this.shareDialog(data, callBackFunction)
        }
    }
}

/**
 * Passes the fragment's current functionalType along, so the handler sees the page's context.
 */
private fun WebViewFragment.showCloudSingleStoryDialog(
    data: String,
    callBackFunction: FunctionClickListener
) {
    val response = gson.fromJson(data, JsCloudSingleStory::class.java)
    this.shareHandler?.handleCloudSingleStory(this.functionalType, response, callBackFunction)
}

fun WebViewFragment.registerShowCloudSingleStoryDialog() {
    this.jsBridge.register(JsReceiveHandlerNameEnum.ShowCloudSingleStoryDialog.value) { data, callBackFunction ->
        this.showCloudSingleStoryDialog(data, callBackFunction)
    }
}

/**
 * Opens ParentAreaActivity with the course and lesson ids as extras, then finishes the current
 * activity. If there is no activity, neither step happens, but the analytics event below is still
 * recorded.
 */
private fun WebViewFragment.viewParentArea(data: String, callBackFunction: FunctionClickListener) {

    val viewParentArea = gson.fromJson(data, JsViewParentArea::class.java)
    val args = arrayOf(
        ParentAreaActivity.videoCourseIdKey to viewParentArea.courseID,
        ParentAreaActivity.lessonIdKey to viewParentArea.lessonId
    )

    activity?.startActivity<ParentAreaActivity>(*args)
    activity?.finish()

    AnalysisManager.trackV2(
        AnalysisEventPool2.VideoCourseClassReportAction,
        arrayOf(
            AnalysisManager.actionKey() to "to_class_discussion",
            AnalysisManager.buttonContentKey() to viewParentArea.buttonContent,
            AnalysisManager.courseIdKey() to viewParentArea.courseID,
            AnalysisManager.courseNameKey() to viewParentArea.courseName,
            AnalysisManager.lessonIdKey() to viewParentArea.lessonId,
            AnalysisManager.lessonNameKey() to viewParentArea.lessonName
        )
    )
}

fun WebViewFragment.registerViewParentArea() {
    this.jsBridge.register(JsReceiveHandlerNameEnum.ViewParentArea.value) { data, callBackFunction ->
        this.viewParentArea(data, callBackFunction)
    }
}

/**
 * Answers with the status bar height computed from the fragment's context. requireContext throws
 * if the fragment is not attached.
 */
private fun WebViewFragment.getStatusBarHeight(
    data: String,
    callBackFunction: FunctionClickListener
) {
    val jsStatusBarHeight = StatusBarHeight(statusBarHeight = StatusBarHelper.getStatusBarHeight(this.requireContext()))
    callBackFunction.onCallBack(
        gson.toJson(jsStatusBarHeight)
    )
}

fun WebViewFragment.registerGetStatusBarHeight() {
    this.jsBridge.register(JsReceiveHandlerNameEnum.GetStatusBarHeight.value) { data, callBackFunction ->
        this.getStatusBarHeight(data, callBackFunction)
    }
}

/**
 * The callback is stored with setVipCallback before payment starts, so the payment result can
 * reach the page. A null device_id is passed as an empty string.
 */
private fun WebViewFragment.vipPayment(data: String, callBackFunction: FunctionClickListener) {
    setVipCallback(callBackFunction)

    val jsVipPayment = gson.fromJson(data, JsVipGood::class.java)

    this.startVipPayment(jsVipPayment.id, jsVipPayment.device_id ?: "")
}

fun WebViewFragment.registerVipPayment() {
    this.jsBridge.register(JsReceiveHandlerNameEnum.VipPayment.value) { data, callBackFunction ->
        this.vipPayment(data, callBackFunction)
    }
}

private fun WebViewFragment.goAssessments() {
    this.openAssessments()
}

/**
 * The three assessment handlers ignore both the data and the callback, and only open the matching
 * screen on the fragment.
 */
fun WebViewFragment.registerGoAssessments() {
    this.jsBridge.register(JsReceiveHandlerNameEnum.GoAssessments.value) { _, _ ->
        this.goAssessments()
    }
}

private fun WebViewFragment.goAssessmentsAnalysis() {
    this.openAssessmentsAnalysis()
}

fun WebViewFragment.registerGoAssessmentsAnalysis() {
    this.jsBridge.register(JsReceiveHandlerNameEnum.GoAssessmentsAnalysis.value) { _, _ ->
        this.goAssessmentsAnalysis()
    }
}

private fun WebViewFragment.goNextLevelAssessments() {
    this.openNextLevelAssessments()
}

fun WebViewFragment.registerGoNextLevelAssessments() {
    this.jsBridge.register(JsReceiveHandlerNameEnum.GoNextLevelAssessments.value) { _, _ ->
        this.goNextLevelAssessments()
    }
}
