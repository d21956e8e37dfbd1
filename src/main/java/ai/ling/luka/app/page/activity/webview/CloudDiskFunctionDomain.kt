/*
 * Drives the bottom action dialog for one cloud-disk story shown in a web view, offering
 * push-to-device, phone playback and favorite actions. bindStory must run first: it stores the
 * story, reconciles its device and phone playing flags, and shows the dialog, whose items are
 * built lazily from currentStory. Device pushes go through webViewFragment's push helper, and the
 * two send callbacks update the rotating icon and report through onPushDeviceEvent. Favorite
 * results arrive through the StoryListPagingView callbacks of FavStoryPresenter and are relayed as
 * codes through onCollectStoryEvent. Phone playback uses AudioMediaManagerSingleton, and
 * mobilePlayingStory carries its state across later binds.
 */
package ai.ling.luka.app.page.activity.webview

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.enum_.CommonPlaySingleAction
import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.manager.AudioMediaManagerSingleton
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.manager.robot.RobotMessageHelper
import ai.ling.luka.app.manager.robot.RobotPlayerSendMessageResult
import ai.ling.luka.app.model.entity.ui.EarnLukaCoinData
import ai.ling.luka.app.model.entity.ui.ReportEarnCoinsTaskDotId
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.entity.ui.unknownStoryId
import ai.ling.luka.app.model.js.JsCloudSingleStory
import ai.ling.luka.app.model.push.DevicePlayingStory
import ai.ling.luka.app.page.activity.webview.WebViewDefine.FunctionalType
import ai.ling.luka.app.page.startActivityWithAuthority
import ai.ling.luka.app.presenter.FavStoryPresenter
import ai.ling.luka.app.presenter.LukaCoinPresenter
import ai.ling.luka.app.presenter.PlayAnalyticsReporter
import ai.ling.luka.app.presenter.RobotFeatureChecker
import ai.ling.luka.app.presenter.contract.StoryListPagingView
import ai.ling.luka.app.unit.webview.WebViewFragment
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.dialog.BottomSimpleFunctionDialog
import ai.ling.luka.app.widget.dialog.FunctionItem
import ai.ling.luka.app.widget.dialog.IconAnimate
import app.audio.mapping.toAudioCategoryId
import app.audio.mapping.toAudioListSourceFrom

/**
 * 百度网盘和网盘事件功能领域
 * @param activity 进行播放行为的Activity
 * @param functionType 功能类型
 * @param webViewFragment 用于展示/隐藏提示并发送设备播放指令的Fragment
 */
class CloudDiskFunctionDomain(
    activity: BaseActivity,
    functionType: FunctionalType,
    val webViewFragment: WebViewFragment
) :
    BaseFunctionalDomain(activity, functionType), StoryListPagingView {

    /**
     * Left empty, so these three view callbacks change no state or UI here.
     */
    override fun onNoChild() {
    }

    override fun onNotLoggedIn() {
    }

    override fun onNoRobot() {
    }

    // 当前故事数据
    private var currentStory: JsCloudSingleStory? = null

    /**
     * This domain is passed as the presenter's view, so favorite results come back through the
     * show* overrides below.
     */
    private val collectPresenter by lazy {
        FavStoryPresenter(this)
    }
    private val lukaCoinPresenter by lazy {
        LukaCoinPresenter()
    }
    private val storyActionDataAnalysisPresenter by lazy {
        PlayAnalyticsReporter()
    }

    /**
     * 存放上一个手机播放的歌曲相关信息，这里用于控制播放按钮的展示和逻辑
     */
    private var mobilePlayingStory: JsCloudSingleStory? = null

    /**
     * Item flags are read from currentStory only when the dialog is first built; later changes go
     * through setItemSelected and items[0].animate. Positions 0, 1 and 2 must keep the same order
     * as buildFunctionItems, because the click dispatch and index-based updates rely on it.
     */
    private val moreFunctionDialog by lazy {
        BottomSimpleFunctionDialog().apply {
            items = buildFunctionItems()

            onFunctionBtnClicked = { position, _ ->
                when (position) {
                    // 推送播放
                    0 -> handlePushDevicePlay()
                    // 手机播放
                    1 -> handleMobilePlay()
                    // 收藏 or 取消收藏
                    2 -> handleStoryCollectionEvent()
                }
            }
        }
    }

    /**
     * The hint is hidden for every result; only a successful stop clears the device icon's
     * rotation. No toast is shown here.
     */
    private val imStopMessageSendCallback: (RobotPlayerSendMessageResult) -> Unit = {
        hideHint()
        when (it) {
            RobotPlayerSendMessageResult.Success -> {
                onPushDeviceEvent.invoke(true, "")
                setDevicePlayingIcon(false)
            }
            else -> {
                onPushDeviceEvent.invoke(false, "")
            }
        }
    }

    /**
     * A successful push also reports the first-push coin task. The toast is shown for every
     * result, using the message RobotMessageHelper maps from it.
     */
    private val imPlayMessageSendCallback: (RobotPlayerSendMessageResult) -> Unit = {
        hideHint()
        when (it) {
            RobotPlayerSendMessageResult.Success -> {
                reportFirstPush()
                onPushDeviceEvent.invoke(true, "")
                setDevicePlayingIcon(true)
            }
            else -> {
                onPushDeviceEvent.invoke(false, "")
            }
        }
        ToastUtils.show(RobotMessageHelper.getMessage(it))
    }

    fun subscribeCollectPresenter() {
        collectPresenter.subscribe()
    }

    fun refreshCollectStatus() {
        collectPresenter.unsubscribe()
    }

    /**
     * Story ids are compared with a non-empty guard, so an empty id never counts as device-playing
     * or as the previous phone story.
     */
    fun bindStory(storyModel: JsCloudSingleStory) {
        this.currentStory = storyModel

        // If the observer has no event or content, a placeholder with unknownStoryId is compared
        // instead.
        val deviceState =
            RobotManager.getRobotPlayerObserver().playingStory.value?.peekContent
                ?: DevicePlayingStory(unknownStoryId)

        // 当前播放
        if (isCurrentStory(deviceState) &&
            RobotManager.getRobotPlayerObserver().isDevicePlayingServiceAlive()
        ) {
            // 设备当前播放歌曲在这里进行->播放状态判断
            storyModel.isDevicePlaying = true
        }

        // The phone flag is restored only when this story has the same id as the last phone-played
        // one. Otherwise the flag the model carried is kept.
        if (isPreviousStory(storyModel)) {
            storyModel.isMobilePlaying = mobilePlayingStory?.isMobilePlaying ?: false
        }

        // On the first bind this line creates the lazy dialog, after currentStory is set, so the
        // items reflect this story.
        applyStoryState(storyModel)
        moreFunctionDialog.showDialog(activity.supportFragmentManager)
    }

    /**
     * Index 0 is device push, 1 is phone play and 2 is favorite. The favorite item is gated by the
     * account feature check only for BAIDU_DISK_EVENT; every other type leaves it enabled.
     */
    private fun buildFunctionItems() =
        listOf(
            FunctionItem(R.drawable.ic_push_device_play,
                getAppString(R.string.str_push_device_play),
                animate =
                if (currentStory?.isDevicePlaying == true) {
                    IconAnimate.ROTATION
                } else {
                    IconAnimate.NONE
                }),
            FunctionItem(R.drawable.ic_mobile_play,
                getAppString(R.string.str_mobile_play),
                R.drawable.ic_mobile_play_disable,
                isSelected = currentStory?.isMobilePlaying == true),
            FunctionItem(R.drawable.ic_collection,
                getAppString(R.string.str_collection),
                R.drawable.ic_collection_del,
                getAppString(R.string.str_collection_del),
                currentStory?.isFavorite == true,
                false,
                isEnabled =
                if (functionalType == FunctionalType.BAIDU_DISK_EVENT)
                    RobotFeatureChecker().isAccountFeatureEnabled()
                else
                    true))

    private fun applyStoryState(story: JsCloudSingleStory) {
        val devicePlaying = story.isDevicePlaying
        val mobilePlaying = story.isMobilePlaying
        setFavorite(story.isFavorite)
        setDevicePlayingIcon(devicePlaying)
        setMobilePlaying(mobilePlaying)
    }

    /**
     * 转化为Story
     */
    private fun buildStory(): Story? {
        // Returns null when no story is bound. Only id, url, name and favorite state are copied
        // into the Story used for analytics.
        return currentStory?.let { curr ->
            val story = Story(curr.id)
            story.audioUrl = curr.url
            story.storyName = curr.name
            story.isFav = curr.isFavorite
            story
        }
    }

    /**
     * 推到设备播放
     */
    private fun handlePushDevicePlay() {
        // This toggles: a device-playing story is stopped, otherwise it is pushed. The work is
        // passed as a block to startActivityWithAuthority, and showHint is called before either
        // send.
        currentStory?.let { curr ->
            activity.startActivityWithAuthority {
                showHint("")
                if (curr.isDevicePlaying) {
                    webViewFragment.pushPlayHelper()
                        .stopDevicePlay(
                            true,
                            imStopMessageSendCallback
                        )
                } else {
                    webViewFragment.pushPlayHelper()
                        .pushDevicePlay(
                            curr.id, "",
                            curr.name,
                            curr.url,
                            functionalType.toAudioCategoryId(),
                            functionalType.toAudioListSourceFrom(),
                            insertType = "",
                            stopLoading = true,
                            forceExit = functionalType == FunctionalType.BAIDU_DISK_EVENT,
                            messageSend = imPlayMessageSendCallback
                        )

                    // Analytics are reported only for a push, not for a stop.
                    buildStory()?.let { story ->
                        storyActionDataAnalysisPresenter.reportPlaySingleClick(
                            activity,
                            CommonPlaySingleAction.PUSH_DEVICE_PLAY_SINGLE,
                            story
                        )
                    }
                }
            }
        }
    }

    /**
     * The send callbacks in this class always pass an empty eid.
     */
    var onPushDeviceEvent: (playing: Boolean, eid: String) -> Unit = { _, _ -> }

    /**
     * 收藏
     */
    private fun handleStoryCollectionEvent() {
        // The action depends on the current isFavorite. The flag itself is not changed here; it
        // changes only when the presenter calls back into showStoriesMore or showStoriesFirstPage.
        currentStory?.let {
            activity.startActivityWithAuthority {
                val story = Story(it.id)
                val action: CommonPlaySingleAction
                if (it.isFavorite) {
                    action = CommonPlaySingleAction.CANCEL_COLLECTION_SINGLE
                    collectPresenter.deleteFav(listOf(story))
                } else {
                    action = CommonPlaySingleAction.COLLECTION_SINGLE
                    collectPresenter.addFav(listOf(story))
                }

                buildStory()?.let { reportStory ->
                    storyActionDataAnalysisPresenter.reportPlaySingleClick(
                        activity,
                        action,
                        reportStory
                    )
                }
            }
        }
    }

    /**
     * 用于状态同步，收藏状态通知
     */
    var onCollectStoryEvent: (state: Int) -> Unit = {}

    /**
     * 切换手机播放状态，这里方便按钮状态控制
     */
    private fun handleMobilePlay() {
        // This toggles phone playback. In both branches mobilePlayingStory is set to the current
        // story, so a later bindStory of the same id restores isMobilePlaying.
        currentStory?.let { curr ->
            if (curr.isMobilePlaying) {
                // 当前正在播放，关闭
                AudioMediaManagerSingleton.release()

                curr.isMobilePlaying = false
                // 同步UI
                setMobilePlaying(false)
                mobilePlayingStory = currentStory
            } else {
                // The audio loops until it is released, so stopping only happens through this
                // toggle or the error handler.
                AudioMediaManagerSingleton.play(curr.url, loop = true)
                // 同步UI
                setMobilePlaying(true)
                mobilePlayingStory = currentStory

                curr.isMobilePlaying = true

                // The handler is registered after play is called and captures curr, so a playback
                // error clears that story's flag and the selected state of item 1.
                AudioMediaManagerSingleton.setOnPlayError {
                    curr.isMobilePlaying = false
                    setMobilePlaying(false)
                    mobilePlayingStory = currentStory
                }
            }

            // MOBILE_AUDITION is reported on both start and stop.
            buildStory()?.let { story ->
                storyActionDataAnalysisPresenter.reportPlaySingleClick(
                    activity,
                    CommonPlaySingleAction.MOBILE_AUDITION,
                    story
                )
            }
        }
    }

    private fun isPreviousStory(story: JsCloudSingleStory) =
        story.id == mobilePlayingStory?.id && story.id.isNotEmpty()

    private fun isCurrentStory(story: DevicePlayingStory) =
        story.id == currentStory?.id && story.id.isNotEmpty()

    /**
     * 设置手机播放状态
     */
    private fun setMobilePlaying(isPlaying: Boolean) {
        // Keeps the model flag and item 1's selected state in step.
        currentStory?.isMobilePlaying = isPlaying
        moreFunctionDialog.setItemSelected(1, isPlaying)
    }

    /**
     *  展示提示
     */
    override fun showHint(extraHint: String) {
        // extraHint is ignored; the fragment's own loading hint is always shown.
        this.webViewFragment.showLoadingHint()
    }

    /**
     * 设置收藏状态
     */
    private fun setFavorite(collection: Boolean) {
        currentStory?.isFavorite = collection
        moreFunctionDialog.setItemSelected(2, collection)
    }

    /**
     * 隐藏提示
     */
    override fun hideHint() {
        this.webViewFragment.hideLoadingHint()
    }

    /**
     * 提示收藏失败
     */
    override fun showStoriesError(errorMsg: String) {
        // Sends -1, then shows errorMsg, or a generic collection-error text when errorMsg is
        // empty.
        onCollectStoryEvent.invoke(-1)
        if (errorMsg.isNotEmpty()) {
            ToastUtils.show(errorMsg)
        } else {
            ToastUtils.show(getAppString(R.string.str_collection_status_error))
        }
    }

    /**
     * 设置设备当前播放状态
     */
    private fun setDevicePlayingIcon(isPlaying: Boolean) {
        // Sets the icon animation on the built item 0 directly, so this needs the dialog to exist.
        if (isPlaying) {
            moreFunctionDialog.items[0].animate = IconAnimate.ROTATION
        } else {
            moreFunctionDialog.items[0].animate = IconAnimate.NONE
        }
    }

    /**
     * 收藏状态返回
     */
    override fun showStoriesFirstPage(stories: List<Story>) {
        // Treated as the unfavorite result: sends 1 and clears the favorite flag and item 2.
        onCollectStoryEvent.invoke(1)
        setFavorite(false)
    }

    /**
     * 这里是收藏成功
     */
    override fun showStoriesMore(stories: List<Story>) {
        // Treated as the favorite result: sends 0, shows a success toast and marks item 2
        // selected.
        onCollectStoryEvent.invoke(0)

        ToastUtils.show(getAppString(R.string.str_collection_status_success))
        setFavorite(true)
    }

    override fun showStoriesEnd() {
        // Sends the same -1 code as the error path, but with a different toast.
        onCollectStoryEvent.invoke(-1)
        ToastUtils.show(getAppString(R.string.str_collection_status_end))
    }

    /**
     * 上报首次推送，获得积分
     */
    private fun reportFirstPush() {
        // Any functional type other than CLOUD_DISK_EVENT maps to the Baidu first-push task id.
        val actionId =
            if (functionalType == FunctionalType.CLOUD_DISK_EVENT) {
                ReportEarnCoinsTaskDotId.CLOUD_DISK_FIRST_PUSH.id
            } else {
                ReportEarnCoinsTaskDotId.BAIDU_DISK_FIRST_PUSH.id
            }
        lukaCoinPresenter.earnLukaCoin(EarnLukaCoinData(actionId, "", "", 0, 0))
    }

    /**
     * 同步设备播放状态
     */
    fun syncDevicePlayingState() {
        // This runs only when a story is bound and the playing service is alive. Unlike bindStory,
        // it can set the flag to false, and it uses the device's isPlaying() without comparing
        // story ids.
        currentStory?.let { storyModel ->
            // 设备当前播放歌曲在这里进行->播放状态判断
            if (RobotManager.getRobotPlayerObserver().isDevicePlayingServiceAlive()) {
                val value = RobotManager.getRobotPlayerObserver()
                    .playingStory.value?.peekContent?.isPlaying() ?: false
                storyModel.isDevicePlaying = value
                applyStoryState(storyModel)
            }
        }
    }
}
