package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter
import ai.ling.luka.app.model.entity.ui.MicroChatMsgEntity

interface MicroChatContract : BasePresenter {

    /**
     * Asks for the voice STS of a history message, then downloads its voice file.
     */
    fun downloadChatVoice(msg: MicroChatMsgEntity)

    /**
     * Overrides inherit this false default and cannot redeclare it.
     */
    fun refreshChatRecord(getForEmptyData: Boolean = false)

}
