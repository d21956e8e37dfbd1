/*
 * Callbacks that a chat item raises for its message entity: resend, long press, avatar tap and
 * item tap.
 */
package ai.ling.luka.app.widget.microchat

import ai.ling.luka.app.model.entity.ui.MicroChatMsgEntity

interface MicroChatClickListener {

    fun onResendClick(entity: MicroChatMsgEntity): Unit

    fun onItemLongClick(entity: MicroChatMsgEntity): Unit

    fun onAvatarClick(entity: MicroChatMsgEntity): Unit

    fun onItemClick(entity: MicroChatMsgEntity): Unit
}
