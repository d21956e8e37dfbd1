/*
 * Builds a popup menu for a micro chat message and sends item taps to the copy, resend and delete
 * callbacks. A create method must run first to store the popup. showMenu then binds a listener
 * chosen by the message status and shows the popup at the anchor view. Listeners map item
 * positions to callbacks, so the item order in the create methods must match the position
 * branches.
 */
package ai.ling.luka.app.widget.microchat

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.MicroChatMsgEntity
import android.content.Context
import android.view.View
import me.kareluo.ui.PopupMenuView
import me.kareluo.ui.OptionMenu

/**
 * 小聊天重发菜单辅助封装类，主要用来封装式样，同时定义好外部要处理的事件
 *
 */
class MicroChatPopupMenuHelper {
    // 初始化为空方法，避免判空
    var onMenuCopyClick: (MicroChatMsgEntity) -> Unit = {}
    var onMenuReSendClick: (MicroChatMsgEntity) -> Unit = {}
    var onMenuDeleteClick: (MicroChatMsgEntity) -> Unit = {}

    /**
     * Replaced by every createFullMenu or createPartialMenu call, while ensureMenu only fills it
     * while it is still null.
     */
    private var popMenu: PopupMenuView? = null

    /**
     * Positions follow the items of createFullMenu: 0 is copy, 1 is resend and 2 is delete. Each
     * branch calls its callback with the message bound at show time and then closes the popup.
     */
    private fun bindFullMenuClick(popMenu: PopupMenuView, msgEntity: MicroChatMsgEntity) {
        popMenu.setOnMenuClickListener { position, menu ->
            when (position) {
                0 -> {
                    onMenuCopyClick(msgEntity)
                    popMenu.dismiss()
                }

                1 -> {
                    onMenuReSendClick(msgEntity)
                    popMenu.dismiss()
                }

                2 -> {
                    onMenuDeleteClick(msgEntity)
                    popMenu.dismiss()
                }

                else -> {
                    popMenu.dismiss()
                    // Unknown positions close the popup and report false, while handled items fall
                    // through to true.
                    return@setOnMenuClickListener false
                }
            }
            true
        }
    }

    /**
     * Matches the two items of createPartialMenu, so position 1 is delete here, not resend.
     */
    private fun bindPartialMenuClick(popMenu: PopupMenuView, msgEntity: MicroChatMsgEntity) {
        popMenu.setOnMenuClickListener { position, menu ->
            when (position) {
                0 -> {
                    onMenuCopyClick(msgEntity)
                    popMenu.dismiss()
                }

                1 -> {
                    onMenuDeleteClick(msgEntity)
                    popMenu.dismiss()
                }

                else -> {
                    popMenu.dismiss()
                    return@setOnMenuClickListener false
                }
            }
            true
        }
    }

    fun createFullMenu(context: Context) {
        popMenu = PopupMenuView(context, R.drawable.shape_menu_bg).apply {
            val menuItems = listOf(
                OptionMenu(getAppString(R.string.micro_chat_menu_action_copy)),
                OptionMenu(getAppString(R.string.micro_chat_menu_action_resend)),
                OptionMenu(getAppString(R.string.micro_chat_menu_action_delete))
            )
            setMenuItems(menuItems)
        }
    }

    fun createPartialMenu(context: Context) {
        popMenu = PopupMenuView(context, R.drawable.shape_menu_bg).apply {
            val menuItems = listOf(
                OptionMenu(getAppString(R.string.micro_chat_menu_action_copy)),
                OptionMenu(getAppString(R.string.micro_chat_menu_action_delete))
            )
            setMenuItems(menuItems)
        }
    }

    fun ensureMenu(context: Context) {
        if (popMenu == null) {
            popMenu = PopupMenuView(context, R.drawable.shape_menu_bg).apply {
                setOrientation(0)
            }
        }
    }

    fun showMenu(view: View, msgEntity: MicroChatMsgEntity) {
        // Status is compared case-sensitively with "failure" and "sending". Those two values pick
        // the three-item handler with resend, and any other value, even "FAILURE", picks the copy
        // and delete handler.
        popMenu?.apply {

            // 发送失败或发送中的消息才带重发选项
            if (msgEntity.status != "FAILURE".toLowerCase() && msgEntity.status != "SENDING".toLowerCase()) {
                bindPartialMenuClick(this, msgEntity)

            } else {
                bindFullMenuClick(this, msgEntity)
            }
            show(view)
        }
        popMenu?.show(view)
    }

}
