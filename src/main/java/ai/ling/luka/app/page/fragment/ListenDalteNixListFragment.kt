/*
 * Lists the read-aloud voices of picture books on the shelf and plays them on the robot.
 * ListenDalteNixPresenter loads pages into voices, which is copied into the layout after each
 * change, and after every page the next is requested until showVoiceRetry clears hasMore.
 * PlayWithDevicePresenter sends single or whole-list playback, reports the push through
 * pushToRobotResult, and sends the user to sign-in or device setup when the account is not ready.
 * The robot's currently playing story highlights the matching voice row.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.lib.skel.utils.NetworkUtils
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.manager.robot.RobotMessageHelper
import ai.ling.luka.app.manager.robot.RobotPlayerSendMessageResult
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.model.entity.ui.ListenDalteNixVoice
import ai.ling.luka.app.page.activity.ChooseSkuModelActivity
import ai.ling.luka.app.page.activity.InputPhoneNumberActivity
import ai.ling.luka.app.page.layout.ListenDalteNixListLayout
import ai.ling.luka.app.presenter.ListenDalteNixPresenter
import ai.ling.luka.app.presenter.PlayWithDevicePresenter
import ai.ling.luka.app.presenter.contract.ListenDalteNixView
import ai.ling.luka.app.presenter.contract.PlayListSource
import ai.ling.luka.app.presenter.contract.RobotControlView
import ai.ling.luka.app.view.ToastUtils
import android.view.ViewGroup
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.support.v4.startActivity

/**
 * 听绘本列表：[ListenDalteNixPresenter] 给出书架绘本的朗读音色，播放走 [PlayWithDevicePresenter]
 */
class ListenDalteNixListFragment : BaseFragment(), ListenDalteNixView, RobotControlView {

    private val layout by lazy { ListenDalteNixListLayout() }

    private val presenter by lazy { ListenDalteNixPresenter(this) }

    private val playWithDevicePresenter by lazy { PlayWithDevicePresenter(this) }

    /**
     * Source list for the layout; every change ends with showVoices, which hands the layout a
     * copy.
     */
    private val voices = mutableListOf<ListenDalteNixVoice>()

    /**
     * 列表没有上拉加载，收到一页后若还有下一页就接着加载，直到 showVoiceRetry 表示没有更多
     */
    private var hasMore = false

    init {
        generateView {
            // No view is added while the fragment has no context.
            context?.run {
                addView(layout.createView(this), ViewGroup.LayoutParams(matchParent, matchParent))
            }
        }
    }

    override fun initData() {
        super.initData()
        // Click handlers are set here, after the layout exists; each voice is converted to a story
        // before it is sent.
        layout.playWithLukaClick = { _, voice ->
            voice?.let { playWithDevicePresenter.playWithDevice(it.convertToStory(), PlayListSource.List) }
        }
        layout.playAllWithLukaClick = { list ->
            playWithDevicePresenter.playAllWithDevice(list.map { it.convertToStory() })
        }
        // Highlights a row only when the story is playing and its id equals that row's voiceId;
        // otherwise the highlight is cleared. The observer is tied to the view lifecycle.
        RobotManager.robotPlayerObserver.playingStory.observe(viewLifecycleOwner) { event ->
            event?.peekContent?.let { playing ->
                layout.playingVoice = voices.firstOrNull { it.voiceId == playing.id && playing.isPlaying() }
                showVoices()
            }
        }
        presenter.subscribe()
        presenter.refreshPage()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unsubscribe()
    }

    private fun showVoices() {
        // A copy, so later edits to voices do not change the list the layout already holds.
        layout.data = voices.toList()
    }

    private fun loadNextPage() {
        // Posting defers the request, so a showVoiceRetry that arrives in between clears hasMore
        // and skips it.
        hasMore = true
        view?.post {
            if (hasMore) presenter.loadBookShelf()
        }
    }

    override fun showVoicesFirstPage(voices: List<ListenDalteNixVoice>) {
        // A first page replaces everything already listed.
        this.voices.clear()
        this.voices.addAll(voices)
        showVoices()
        loadNextPage()
    }

    override fun showVoicesMore(voices: List<ListenDalteNixVoice>) {
        this.voices.addAll(voices)
        showVoices()
        loadNextPage()
    }

    /**
     * 换了音色的绘本用新的音色替换原来那一行
     */
    override fun addVoice(newVoice: ListenDalteNixVoice) {
        // Matched by bookGroupId, so each book keeps one row: a new voice for a known group
        // overwrites that row in place, and an unknown group is appended.
        val index = voices.indexOfFirst { it.bookGroupId == newVoice.bookGroupId }
        if (index >= 0) voices[index] = newVoice else voices.add(newVoice)
        showVoices()
    }

    override fun showVoiceTotal(totalNumber: Int) {
    }

    override fun showVoiceRetry() {
        // Ends the page chain that loadNextPage keeps going.
        hasMore = false
    }

    override fun showVoiceLoading() {
        ToastUtils.showDefault(getAppString(R.string.common_network_error))
    }

    override fun hideVoiceLoading() {
    }

    override fun showVoiceEmpty() {
        ToastUtils.showDefault(getAppString(R.string.common_network_error))
    }

    override fun showVoiceEnd() {
        ToastUtils.showDefault(getAppString(R.string.common_network_error))
    }

    override fun showDalteNixGroup(dalteNixGroup: DalteNixGroup) {
    }

    override fun showLoading2() {
        showLoading()
    }

    override fun showError(errMsg: String) {
        ToastUtils.showDefault(errMsg)
    }

    override fun showHint(extraHint: String) {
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
