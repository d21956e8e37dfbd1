/*
 * Shows the stories filed under one tag and lets the user page through them, open one in the
 * player, send it to the device, or favourite it. On start() the tag is read from the intent, the
 * list fragment is added, both presenters are subscribed, and the first page is requested 200 ms
 * later. The fragment's callbacks ask StoryListPresenter for pages using the current tag. Results
 * come back through the view methods and are pushed into the same fragment. Device playback goes
 * through PlayWithDevicePresenter, which talks to the activity via robotControlView, and the
 * device's playing story scrolls the list.
 */
package ai.ling.luka.app.page.activity

import ai.ling.lib.skel.extension.Logger2
import ai.ling.lib.skel.utils.NetworkUtils
import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.manager.robot.RobotMessageHelper
import ai.ling.luka.app.manager.robot.RobotPlayerSendMessageResult
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.entity.ui.VoiceType
import ai.ling.luka.app.model.entity.ui.isAvailable
import ai.ling.luka.app.model.push.DevicePlayingStory
import ai.ling.luka.app.page.fragment.StoryListFragment
import ai.ling.luka.app.page.startStoryPlayerActivity
import ai.ling.luka.app.presenter.FavStoryPresenter
import ai.ling.luka.app.presenter.PlayWithDevicePresenter
import ai.ling.luka.app.presenter.StoryListPresenter
import ai.ling.luka.app.presenter.contract.PlayListSource
import ai.ling.luka.app.presenter.contract.RobotControlView
import ai.ling.luka.app.presenter.contract.StoryListPagingView
import ai.ling.luka.app.presenter.contract.StoryTagListView
import ai.ling.luka.app.view.ToastUtils
import analytics.AnalysisManager
import app.event.Event
import org.jetbrains.anko.intentFor

class StoryTagActivity : CoordinatorActivity(), StoryTagListView, StoryListPagingView {

    /**
     * Stays empty until start() reads the intent; the callbacks and getTitle() read it when they
     * run, so they see the value start() set.
     */
    private var storyTag: String = ""

    private val presenter by lazy { StoryListPresenter(this) }

    /**
     * Activity.getTitle() returns a CharSequence, so the device-play view is this object: its
     * title, the tag, names the list the device plays from.
     */
    private val robotControlView = object : RobotControlView {
        override fun getTitle(): String = storyTag
        override fun pushToRobotResult(result: RobotPlayerSendMessageResult, isPlayAction: Boolean) =
            this@StoryTagActivity.pushToRobotResult(result, isPlayAction)
        override fun isRobotBusy(): Boolean = this@StoryTagActivity.isRobotBusy()
        override fun showHint(extraHint: String) = this@StoryTagActivity.showHint(extraHint)
        override fun hideHint() = this@StoryTagActivity.hideHint()
        override fun onNoRobot() = this@StoryTagActivity.onNoRobot()
        override fun onNotLoggedIn() = this@StoryTagActivity.onNotLoggedIn()
        override fun onNoChild() = this@StoryTagActivity.onNoChild()
    }

    private val navPresenter by lazy { PlayWithDevicePresenter(robotControlView) }

    private val collectPresenter by lazy { FavStoryPresenter(this) }

    private val storyListOfTagFragment by lazy {
        StoryListFragment().apply {
            // Refresh passes true as the second argument, while load-more leaves it out; both send
            // the tag as a one-element list.
            onStartRefresh = { presenter.loadStories(listOf(storyTag), true) }
            onStartLoadMore = { presenter.loadStories(listOf(storyTag)) }
            // position indexes the fragment's own layoutView, so the story is whatever the list
            // currently shows at that row.
            onItemClick = { _, _, position ->
                val story = layoutView.getStoryAt(position)
                if (story.isAvailable()) {
                    // Set before the player opens so it treats the play list as an album.
                    StoryPlayerControlActivity.setPlayListSource(PlayListSource.Album)
                    // Missing ids are sent as empty strings and a missing voice type falls back to
                    // Listen; with no context, nothing is started.
                    context?.startStoryPlayerActivity(
                        story.albumId ?: "",
                        story.storyId ?: "",
                        story.voiceType ?: VoiceType.Listen
                    )
                } else {
                    // Unavailable stories get one of two toasts, depending on whether they are
                    // still on the shelf.
                    if (!story.isOnShelf) {
                        ToastUtils.showDefault(getAppString(R.string.story_not_existence))
                    } else {
                        ToastUtils.showDefault(context?.getContextString(R.string.current_story_unavailable))
                    }
                }
            }

            onPlayWithLukaClick = { story ->
                if (story.isAvailable()) {
                    navPresenter.playWithDevice(story)
                } else {
                    if (!story.isOnShelf) {
                        ToastUtils.showDefault(getAppString(R.string.story_not_existence))
                    } else {
                        ToastUtils.showDefault(context?.getContextString(R.string.current_story_unavailable))
                    }
                }
            }

            // isUnFav true removes the favourite; otherwise only available stories are added, with
            // the loading view shown first.
            onStoryCollectionHandle = { story, isUnFav ->
                if (isUnFav) {
                    collectPresenter.deleteFav(listOf(story))
                } else {
                    if (!story.isAvailable()) {
                        ToastUtils.showDefault(getString(R.string.fav_remove))
                    } else {
                        showLoading()
                        collectPresenter.addFav(listOf(story))
                    }
                }
            }
        }
    }

    /**
     * Runs at construction, before start(); the observer is tied to this activity's lifecycle.
     */
    init {
        // Keep the list in step with the story the device is playing
        RobotManager.instance.robotPlayerObserver.playingStory
            .observe(this) { onPlayingStoryChanged(it) }
    }

    /**
     * extraHint is ignored; only the fragment's loading view is shown, and hideHint() hides it.
     */
    override fun showHint(extraHint: String) {
        storyListOfTagFragment.showLoading()
    }

    override fun start() {
        super.start()

        // A missing extra leaves the tag empty, and that empty tag is then used for the title,
        // analytics and loading.
        storyTag = intent.getStringExtra("intent_story_tag") ?: ""

        AnalysisManager.trackEvent(
            AnalysisEventPool2.AudioPlayPageTag,
            AnalysisManager.sentenceAlt to storyTag,
            AnalysisManager.storyId to (intent.getStringExtra("intent_story_id") ?: "")
        )
        setTitle(storyTag)

        // The fragment is added before presenters subscribe and before the delayed load, so
        // results always have a list to land in.
        addFragment(storyListOfTagFragment)
        presenter.subscribe()
        collectPresenter.subscribe()
        // First page request, with the refresh flag true.
        Logger2.runDelayed(200L) {
            presenter.loadStories(listOf(storyTag), true)
        }
    }

    override fun showStoriesError(error: String) {
        // A blank error message falls back to the generic network-error text.
        if (error.isBlank()) {
            ToastUtils.showDefault(getContextString(R.string.common_network_error))
        } else {
            ToastUtils.showDefault(error)
        }
    }

    fun isRobotBusy(): Boolean {
        return NetworkUtils.isNetworkAvailable(applicationContext)
    }

    /**
     * The first page turns collection mode off, while showStoriesMore turns it on.
     */
    override fun showStoriesFirstPage(stories: List<Story>) {
        storyListOfTagFragment.setCollectionMode(false)
    }

    fun pushToRobotResult(result: RobotPlayerSendMessageResult, isPlayAction: Boolean) {
        ToastUtils.showDefault(RobotMessageHelper.getMessage(result))
    }

    override fun showTagEmpty() {
    }

    fun pageName(): String {
        return ""
    }

    /**
     * Adds the stories after those already listed.
     */
    override fun showStoryByTag(storyList: List<Story>) {
        storyListOfTagFragment.appendStories(storyList)
    }

    /**
     * Replaces the whole list with storyList.
     */
    override fun showMoreStories(storyList: List<Story>) {
        storyListOfTagFragment.setStoryList(storyList)
    }

    fun showLoadFailed() {
        ToastUtils.showDefault(getContextString(R.string.story_search_error))
    }

    override fun showStoriesMore(stories: List<Story>) {
        storyListOfTagFragment.setCollectionMode(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both presenters are released here; collectPresenter may already be unsubscribed by
        // onPause.
        presenter.unsubscribe()
        collectPresenter.unsubscribe()
    }

    /**
     * While paused, favourite updates are not received; onResume subscribes again.
     */
    override fun onPause() {
        super.onPause()
        collectPresenter.unsubscribe()
    }

    override fun onResume() {
        super.onResume()
        collectPresenter.subscribe()
    }

    override fun showStoriesEnd() {
        ToastUtils.showDefault(getContextString(R.string.story_loaded_all))
    }

    /** 未登录 */
    override fun onNotLoggedIn() = navigateToInputPhoneNumber()

    /** 未添加孩子 */
    override fun onNoChild() = navigateToChooseSkuModel()

    /** 未绑定设备 */
    override fun onNoRobot() = navigateToChooseSkuModel()

    /**
     * Target of onNotLoggedIn, which can come from this activity or from robotControlView.
     */
    private fun navigateToInputPhoneNumber() {
        startActivity(intentFor<InputPhoneNumberActivity>())
    }

    override fun hideHint() {
        storyListOfTagFragment.hideLoading()
    }

    /**
     * Shared by onNoChild and onNoRobot, so both cases open the same screen.
     */
    private fun navigateToChooseSkuModel() {
        startActivity(intentFor<ChooseSkuModelActivity>())
    }

    /**
     * A null event is ignored; otherwise the content is cast to DevicePlayingStory and the list
     * scrolls to its id.
     */
    private fun onPlayingStoryChanged(event: Event<*>?) {
        event ?: return
        @Suppress("UNCHECKED_CAST")
        storyListOfTagFragment.scrollToStory((event as Event<DevicePlayingStory>).peekContent.id)
    }
}
