package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter
import ai.ling.luka.app.model.entity.ui.MicroChatMsgEntity

interface MicroChatContract : BasePresenter {

    /**
     * This takes a MicroChatMsgEntity, whereas the view's showChatMessage takes a
     * MicroChatMsgWrapper, so the two are not interchangeable.
     */
    fun showChatMessage(msg: MicroChatMsgEntity)

    /**
     * Overrides inherit this false default and cannot redeclare it.
     */
    fun refreshChatRecord(getForEmptyData: Boolean = false)

}
