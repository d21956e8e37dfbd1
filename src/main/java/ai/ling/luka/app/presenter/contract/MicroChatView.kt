/*
 * Chat screen contract typed by MicroChatContract, covering history lists, incoming message
 * batches, single messages, recalled and voice messages, and sent or failed sends.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.MicroChatMsgEntity
import ai.ling.luka.app.model.entity.ui.MicroChatMsgWrapper

interface MicroChatView : BaseView<MicroChatContract> {
    /**
     * This is the only method taking a MicroChatMsgWrapper; the others take MicroChatMsgEntity
     * items.
     */
    fun showChatMessage(msg: MicroChatMsgWrapper)
    fun showHistoryList(data: List<MicroChatMsgEntity>)
    fun onReceiveMessage(data: List<MicroChatMsgEntity>)
    fun showHistoryMessage(data: MicroChatMsgEntity)
    fun showRecalledMessage(msg: MicroChatMsgEntity)
    fun showVoiceMessage(msg: MicroChatMsgEntity)
    fun showSendFailed(msg: MicroChatMsgEntity)
    fun showSentMessage(it: MicroChatMsgEntity)
}
