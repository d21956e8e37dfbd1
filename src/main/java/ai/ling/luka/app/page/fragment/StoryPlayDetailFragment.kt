/*
 * Shows one story's detail. initData wires the layout's click callbacks, subscribes the story and
 * favorite presenters and watches the device's playing story. It then requests the story whose id
 * comes from the activity intent. StoryPresenter answers through playStoryInAlbum, which binds the
 * story and its album into the layout. FavStoryPresenter answers through showStoriesMore and
 * showStoriesFirstPage, which set the favorite state. Device commands go through
 * PlayWithDevicePresenter. Phone playback uses AudioMediaManagerSingleton and stops in onPause.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.lib.skel.utils.NetworkUtils
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.manager.AudioMediaManagerSingleton
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.manager.robot.RobotMessageHelper
import ai.ling.luka.app.manager.robot.RobotPlayerSendMessageResult
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.entity.ui.StoryAlbum
import ai.ling.luka.app.page.activity.AlbumDetailActivity
import ai.ling.luka.app.page.activity.ChooseSkuModelActivity
import ai.ling.luka.app.page.activity.InputPhoneNumberActivity
import ai.ling.luka.app.page.layout.StoryPlayDetailLayout
import ai.ling.luka.app.presenter.FavStoryPresenter
import ai.ling.luka.app.presenter.PlayWithDevicePresenter
import ai.ling.luka.app.presenter.StoryPresenter
import ai.ling.luka.app.presenter.contract.RobotControlView
import ai.ling.luka.app.presenter.contract.StoryListPagingView
import ai.ling.luka.app.presenter.contract.StoryListView2
import ai.ling.luka.app.view.ToastUtils
import android.view.ViewGroup
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.support.v4.startActivity

/**
 * 旧款设备的故事详情：详情来自 [StoryPresenter]，推送播放走 [PlayWithDevicePresenter]
 */
class StoryPlayDetailFragment : BaseFragment(), StoryListView2, RobotControlView, StoryListPagingView {

    private val layout by lazy { StoryPlayDetailLayout(this) }

    private val presenter by lazy { StoryPresenter(this) }

    private val playWithDevicePresenter by lazy { PlayWithDevicePresenter(this) }

    private val favPresenter by lazy { FavStoryPresenter(this) }

    init {
        generateView {
            context?.run {
                addView(layout.createView(this), ViewGroup.LayoutParams(matchParent, matchParent))
            }
        }
    }

    override fun initData() {
        super.initData()
        // Sends the clicked story to the device.
        layout.onPlayWithLukaClick = { playWithDevicePresenter.playWithDevice(it) }
        // 状态按钮在设备播放中请求暂停、暂停时请求继续，设备上都是同一个播放/暂停切换
        layout.onChangePlayModelClick = { _, _ -> playWithDevicePresenter.pauseDevice(true) }
        // Each click replaces the completion and error listeners before play starts. Either
        // listener resets the layout through stopPlayback.
        layout.onMobilePlayClick = { story ->
            AudioMediaManagerSingleton.setOnPlayComplete { layout.stopPlayback() }
            AudioMediaManagerSingleton.setOnPlayError { layout.stopPlayback() }
            AudioMediaManagerSingleton.play(story.audioUrl)
            layout.playButton.setImageResource(R.drawable.mobile_playing)
            layout.isPlaying = true
        }
        // Toggles by the story's current isFav. A favorite is removed and any other story is
        // added, each sent as a one-item list.
        layout.onFavClick = { story ->
            if (story.isFav) favPresenter.deleteFav(listOf(story)) else favPresenter.addFav(listOf(story))
        }
        // Opens the album by the story's albumId.
        layout.onAlbumClick = { story ->
            startActivity<AlbumDetailActivity>("intent_story_album_id" to story.albumId)
        }
        presenter.subscribe()
        favPresenter.subscribe()
        RobotManager.robotPlayerObserver.playingStory.observe(viewLifecycleOwner) { event ->
            event?.peekContent?.let {
                // True only while the device reports playing and the playing id equals the shown
                // story's id, so the flag tracks only this story.
                layout.playingFlag = it.isPlaying() && it.id == layout.currentStory?.storyId
            }
        }
        // A missing id becomes an empty string and is still requested.
        presenter.requestStoryInfo(requireActivity().intent.getStringExtra("intent_story_id").orEmpty())
    }

    override fun onPause() {
        super.onPause()
        // Phone playback stops whenever the page pauses.
        layout.stopPlayback()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The story presenter is detached and favorites are unsubscribed in onDestroy, not
        // onDestroyView.
        presenter.onViewDetached()
        favPresenter.unsubscribe()
    }

    override fun playStoryInAlbum(story: Story, album: StoryAlbum) {
        layout.bind(story, album)
    }

    override fun showStoryList(stories: List<Story>) {
    }

    override fun showStoryListEmpty() {
        // An empty story list hides the device state.
        layout.hideLukaState()
    }

    override fun showAlbumEmpty() {
    }

    override fun showStoriesMore(stories: List<Story>) {
        // Adding a favorite succeeded, so the story is shown as a favorite.
        layout.setFavorite(true)
    }

    override fun showStoriesFirstPage(stories: List<Story>) {
        // Removing a favorite succeeded, so the favorite mark is cleared.
        layout.setFavorite(false)
    }

    override fun showStoriesError(error: String) {
        ToastUtils.showDefault(error)
    }

    override fun showStoriesEnd() {
    }

    override fun showLoading2() {
        showLoading()
    }

    override fun showError(errMsg: String) {
        ToastUtils.showDefault(errMsg)
    }

    override fun showHint(extraHint: String) {
        // Hints reuse the base fragment's loading indicator; hideHint hides it.
        showLoading()
    }

    override fun hideHint() {
        hideLoading()
    }

    override fun getTitle(): String = ""

    override fun pushToRobotResult(result: RobotPlayerSendMessageResult, isPlayAction: Boolean) {
        ToastUtils.showDefault(RobotMessageHelper.getMessage(result))
    }

    override fun isRobotBusy(): Boolean = NetworkUtils.isNetworkAvailable(requireContext())

    /** 未登录 */
    override fun onNotLoggedIn() {
        // Not logged in opens phone-number input.
        startActivity<InputPhoneNumberActivity>()
    }

    /** 未添加孩子 */
    override fun onNoChild() {
        startActivity<ChooseSkuModelActivity>()
    }

    /** 未绑定设备 */
    override fun onNoRobot() {
        // No robot opens the SKU model choice, the same screen as the no-child case.
        startActivity<ChooseSkuModelActivity>()
    }
}
