package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.model.entity.ui.MicroChatMsgEntity
import ai.ling.luka.app.model.entity.ui.MicroChatMsgWrapper
import ai.ling.luka.app.model.repo.MicroChatRecordRepo
import ai.ling.luka.app.model.repo.MicroChatRepo
import ai.ling.luka.app.presenter.MicroChatPresenter
import ai.ling.luka.app.presenter.contract.MicroChatContract
import ai.ling.luka.app.presenter.contract.MicroChatView
import ai.ling.luka.app.utils.MicroChatPlayer
import android.view.ViewGroup
import org.jetbrains.anko.matchParent
import ai.ling.luka.app.widget.microchat.MicroChatView as MicroChatListView

/**
 * The chat with the device: the stored records, then the history and new messages the presenter
 * fetches; voice messages play on the phone (fetched first when they are not on disk).
 */
class MicroChatFragment : BaseFragment(), MicroChatView {

    private var presenter: MicroChatContract = MicroChatPresenter(this)

    private lateinit var chatView: MicroChatListView

    private val player by lazy { MicroChatPlayer(presenter) }

    init {
        generateView {
            context?.let {
                chatView = MicroChatListView(it).apply {
                    onVoiceContentClick = { msg ->
                        if (msg.type == MicroChatMsgEntity.TYPE.AUDIO.name.lowercase()) player.updateItem(msg)
                    }
                    onDeleteChatItem = { msg -> MicroChatRecordRepo.deleteRecord(msg) }
                    onResendChatItem = { msg -> MicroChatRepo.uploadGalnoRioMsg(msg) }
                    // with no records left, the history is fetched again
                    onChatListEmpty = { presenter.refreshChatRecord(true) }
                    onLoadHistoryMsgCompletion = { presenter.refreshChatRecord(microChatAdapter.items.isEmpty()) }
                }
                addView(chatView, ViewGroup.LayoutParams(matchParent, matchParent))
            }
        }
    }

    override fun setPresenter(presenter: MicroChatContract) {
        this.presenter = presenter
    }

    override fun initView() {
        super.initView()
        presenter.subscribe()
        player.attach(requireContext(), chatView.microChatAdapter)
    }

    /** The server's answer to a message sent. */
    override fun showChatMessage(msg: MicroChatMsgWrapper) {
        chatView.markMessageSent(msg)
    }

    override fun showHistoryList(data: List<MicroChatMsgEntity>) {
        chatView.prependMessages(data.toMutableList())
    }

    override fun onReceiveMessage(data: List<MicroChatMsgEntity>) {
        chatView.appendNewMessages(data.toMutableList())
    }

    override fun showHistoryMessage(data: MicroChatMsgEntity) {
        chatView.prependMessage(data)
    }

    /** A voice that could not be fetched: its loading stops. */
    override fun showRecalledMessage(msg: MicroChatMsgEntity) {
        player.onLoadingStopped(msg)
    }

    /** A voice fetched to disk: it plays if it is still the one waited for. */
    override fun showVoiceMessage(msg: MicroChatMsgEntity) {
        player.onLoadingFinished(msg)
    }

    override fun showSendFailed(msg: MicroChatMsgEntity) {
        chatView.markMessageFailed(msg)
    }

    override fun showSentMessage(it: MicroChatMsgEntity) {
        chatView.appendMessage(it)
    }

    override fun onPause() {
        super.onPause()
        player.stopCurrent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.unsubscribe()
    }
}
