/*
 * Shows one story on the device player control page and drives its playback on the device or on
 * the phone. initData reads the album id, story id and voice type from the activity's intent,
 * wires the layout's click handlers, subscribes both presenters and requests the story detail,
 * which comes back through playStoryInAlbum and binds the layout. The device's playing story
 * arrives through RobotManager's LiveData. The followDevice flag, set by a play, next or previous
 * tap, lets the next change of playing story reload the page once. Favourite state comes back
 * through the paging callbacks, and phone playback goes through AudioMediaManagerSingleton.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.manager.AudioMediaManagerSingleton
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.manager.robot.RobotStatus
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.entity.ui.StoryAlbum
import ai.ling.luka.app.model.entity.ui.StoryBaseInfoModel
import ai.ling.luka.app.model.entity.ui.VoiceType
import ai.ling.luka.app.page.activity.AlbumDetailActivity
import ai.ling.luka.app.page.activity.ChooseSkuModelActivity
import ai.ling.luka.app.page.activity.DevicePlayerTimerActivity
import ai.ling.luka.app.page.activity.InputPhoneNumberActivity
import ai.ling.luka.app.page.activity.StoryPlayerControlActivity
import ai.ling.luka.app.page.activity.StoryTagActivity
import ai.ling.luka.app.page.layout.StoryPlayerControlLayout
import ai.ling.luka.app.presenter.FavStoryPresenter
import ai.ling.luka.app.presenter.PlayWithDeviceViewModel
import ai.ling.luka.app.presenter.StoryPlayerControlPresenter
import ai.ling.luka.app.presenter.contract.StoryListPagingView
import ai.ling.luka.app.presenter.contract.StoryPlaylistView
import ai.ling.luka.app.view.ToastUtils
import ai.ling.messenger.defines.MessengerDefines.AudioListSourceFrom
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.support.v4.startActivity

/**
 * 设备播放控制页的内容：故事详情来自 [StoryPlayerControlPresenter]，设备上的播放状态来自 RobotManager
 */
class StoryPlayerControlFragment : BaseFragment(), StoryPlaylistView, StoryListPagingView {

    /**
     * The handlers and presenter callbacks below all update this one instance, which the init
     * block's view generator creates on first use.
     */
    private val layout by lazy { StoryPlayerControlLayout(this) }

    /**
     * Scoped to this fragment and handed to the presenter when the presenter is built.
     */
    private val playWithDeviceViewModel by viewModels<PlayWithDeviceViewModel>()

    /**
     * Lazy because requireActivity() needs an attached fragment; it is first touched in initData.
     */
    private val presenter by lazy {
        StoryPlayerControlPresenter(requireActivity().application, this, playWithDeviceViewModel)
    }

    private val favPresenter by lazy { FavStoryPresenter(this) }

    private var voiceType = VoiceType.Listen

    /**
     * 在设备上切换了故事（播放、上一首、下一首）后，页面跟随设备正在播放的故事
     */
    private var followDevice = false

    /**
     * The view is built through the base class's generateView; if there is no context yet, nothing
     * is added.
     */
    init {
        generateView {
            context?.run {
                addView(layout.createView(this), ViewGroup.LayoutParams(matchParent, matchParent))
            }
        }
    }

    override fun initData() {
        super.initData()
        val intent = requireActivity().intent
        // Falls back to Listen when the extra is missing or holds another type, since the as? cast
        // then yields null.
        voiceType = intent.getSerializableExtra("intent_voice_type") as? VoiceType ?: VoiceType.Listen
        bindLayoutActions()
        presenter.subscribe()
        favPresenter.subscribe()
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed
        // and are not doubled if the view is recreated.
        RobotManager.robotStatus.observe(viewLifecycleOwner) { layout.updateRobotState(it) }
        RobotManager.robotPlayerObserver.playingStory.observe(viewLifecycleOwner) { event ->
            event?.peekContent?.let { playing ->
                val shown = layout.story?.storyId
                // Reloads once per user action: the flag is cleared before loading, and only a
                // valid id different from the shown story counts. Example: after tapping next, the
                // device reports story B while A is shown, so B's detail is requested and later
                // updates for B are not reloaded.
                if (followDevice && playing.hasValidateId && playing.id != shown) {
                    followDevice = false
                    presenter.getStoryDetail(playing.albumId.orEmpty(), playing.id, false,
                        VoiceType.parseValue(playing.voiceType.orEmpty()))
                }
                // The button shows playing only when the device is playing this very story;
                // another story playing leaves it off.
                layout.setDevicePlaying(playing.isPlaying() && playing.id == shown)
                layout.setPlayerMode(playing.getPlayerMode())
                layout.setTimerIcon(playing.timer > 0)
            }
        }
        // Missing album or story ids become empty strings, not null.
        presenter.getStoryDetail(
            intent.getStringExtra("intent_story_album_id").orEmpty(),
            intent.getStringExtra("intent_story_id").orEmpty(),
            false,
            voiceType
        )
    }

    /**
     * Every device action (play, next, previous, mode, timer) is gated by canPlayWithRobot(); the
     * phone, favourite, album and tag actions are not.
     */
    private fun bindLayoutActions() {
        // Shared result callback for device commands: the success flag is ignored and the message
        // is always toasted.
        val toast: (Boolean, String) -> Unit = { _, msg -> ToastUtils.showDefault(msg) }
        layout.onPlayWithDeviceClick = { story ->
            if (presenter.canPlayWithRobot()) {
                val playing = RobotManager.robotPlayerObserver.playingStory.value?.peekContent
                // Order matters: a playing layout pauses, and this story paused on the device
                // resumes. Anything else plays the story from the start with the activity's
                // playlist source and makes the page follow the device.
                when {
                    layout.getPlaying() -> presenter.pause(toast)
                    playing?.id == story.storyId && playing.isPaused() -> presenter.resume(toast)
                    else -> {
                        followDevice = true
                        presenter.playStory(story,
                            AudioListSourceFrom(StoryPlayerControlActivity.playListSource.value), toast)
                    }
                }
            }
        }
        layout.onDevicePlayerNext = {
            if (presenter.canPlayWithRobot()) {
                followDevice = true
                presenter.playNextOrPrevious(true, toast)
            }
        }
        layout.onDevicePlayerPrevious = {
            if (presenter.canPlayWithRobot()) {
                followDevice = true
                presenter.playNextOrPrevious(false, toast)
            }
        }
        // The shown mode changes only after the device confirms; on failure the message is toasted
        // and the old mode stays.
        layout.onDevicePlayerModeChange = { _, mode ->
            if (presenter.canPlayWithRobot()) {
                presenter.changePlayerMode(mode) { success, msg ->
                    if (success) layout.setPlayerMode(mode) else ToastUtils.showDefault(msg)
                }
            }
        }
        layout.onDevicePlayerTimer = {
            if (presenter.canPlayWithRobot()) {
                startActivity<DevicePlayerTimerActivity>()
            }
        }
        // Toggles phone playback; the completion and error listeners clear isMobilePlaying, so the
        // next tap plays again.
        layout.onMobilePlayClick = { story ->
            if (layout.isMobilePlaying) {
                layout.stopMobilePlay()
            } else {
                AudioMediaManagerSingleton.setOnPlayComplete { layout.isMobilePlaying = false }
                AudioMediaManagerSingleton.setOnPlayError { layout.isMobilePlaying = false }
                AudioMediaManagerSingleton.play(story.audioUrl)
                layout.isMobilePlaying = true
            }
        }
        layout.onFavClick = { story ->
            if (story.isFav) favPresenter.deleteFav(listOf(story)) else favPresenter.addFav(listOf(story))
        }
        layout.onAlbumClick = { story ->
            startActivity<AlbumDetailActivity>("intent_story_album_id" to story.albumId)
        }
        // position indexes story.tags directly; the tag name and the story id go to the tag page.
        layout.onTagItemClick = { story, position ->
            startActivity<StoryTagActivity>(
                "intent_story_tag" to story.tags[position].tagName,
                "intent_story_id" to story.storyId
            )
        }
    }

    /**
     * Phone playback stops whenever the page leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        layout.stopMobilePlay()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
        favPresenter.unsubscribe()
    }

    /**
     * The presenter's detail result; with no album, a StoryAlbum holding only the story's album id
     * is bound.
     */
    override fun playStoryInAlbum(story: Story, album: StoryAlbum?) {
        layout.bind(story, album ?: StoryAlbum(story.albumId))
    }

    override fun showStoryBaseList(ids: ArrayList<StoryBaseInfoModel>) {
    }

    override fun showRobotStatus(state: RobotStatus) {
        layout.updateRobotState(state)
    }

    override fun showStoryEmpty() {
        layout.hideStateViews()
    }

    override fun showStoriesMore(stories: List<Story>) {
        updateFav(stories, true)
    }

    override fun showStoriesFirstPage(stories: List<Story>) {
        updateFav(stories, false)
    }

    /**
     * Changes the flag only when the shown story is among the returned stories. Example: with
     * story 7 shown, a showStoriesMore result of [3, 7] sets isFav to true and refreshes the icon,
     * while [3, 5] changes nothing.
     */
    private fun updateFav(stories: List<Story>, isFav: Boolean) {
        layout.story?.takeIf { shown -> stories.any { it.storyId == shown.storyId } }?.let {
            it.isFav = isFav
            layout.updateFavIcon(it)
        }
    }

    override fun showStoriesError(error: String) {
        ToastUtils.showDefault(error)
    }

    override fun showStoriesEnd() {
    }

    /**
     * The hint text is not shown; the base loading indicator is used instead.
     */
    override fun showHint(extraHint: String) {
        showLoading()
    }

    override fun hideHint() {
        hideLoading()
    }

    /** 未登录 */
    override fun onNotLoggedIn() {
        startActivity<InputPhoneNumberActivity>()
    }

    /** 未添加孩子 */
    override fun onNoChild() {
        startActivity<ChooseSkuModelActivity>()
    }

    /** 未绑定设备 */
    override fun onNoRobot() {
        startActivity<ChooseSkuModelActivity>()
    }
}
