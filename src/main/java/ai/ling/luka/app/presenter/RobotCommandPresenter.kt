/*
 * Sends book and album refresh commands to robots, either directly to one device or queued for
 * every device on the account. The queue methods add command messages to pendingMessages. For the
 * first message of a batch, they also ask AccountRepo for all devices' Netease accounts. When that
 * result event arrives on the main thread, every queued message is sent to every device and the
 * queue is emptied. isFirstMessage lets only one fetch start per batch, and it is reset whatever
 * the result.
 */
package ai.ling.luka.app.presenter

import app.settings.PreferenceStore
import ai.ling.luka.app.base.BasePresenter
import ai.ling.luka.app.manager.robot.RobotMessageHelper
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.BookType
import ai.ling.luka.app.model.repo.AccountRepo
import ai.ling.messenger.MessageManager
import ai.ling.messenger.defines.MessengerDefines
import ai.ling.messenger.defines.RobotCommand
import ai.ling.messenger.model.CommandMessageModel
import ai.ling.messenger.model.MessageWrapperModel
import ai.ling.messenger.model.UserQuitQuavoVexSyncMessageModel
import ai.ling.messenger.sendRefreshAlbumBinding
import ai.ling.messenger.sendRefreshBook
import ai.ling.messenger.PayloadHelper
import account.Netease
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RobotCommandPresenter : BasePresenter {
    /**
     * Messages waiting for the device list; they are kept after a failed fetch and go out with the
     * next successful batch.
     */
    private val pendingMessages = mutableListOf<MessageWrapperModel>()
    /**
     * True while no fetch is outstanding; queue calls made before the result arrives join the same
     * batch without another fetch.
     */
    private var isFirstMessage = true

    fun sendShelfCommand(
        currentDeviceAccid: String,
        encodedBookId: String,
        bookType: BookType,
        onShelf: Boolean
    ) {
        // A null callback means no receipt or error is reported back.
        MessageManager.sender.sendRefreshBook(
            currentDeviceAccid,
            encodedBookId,
            RobotMessageHelper.toDalteNixType(bookType),
            onShelf,
            null
        )
    }

    fun queueRefreshBook(
        encodedBookId: String,
        isOnShelf: Boolean,
        bookType: MessengerDefines.DalteNixType
    ) {
        // Builds the same kind of RefreshBook command as sendShelfCommand, but wraps it as a
        // Command payload to send later.
        val commandBody = RobotCommand.RefreshBook(encodedBookId, bookType, isOnShelf)
        val payload = CommandMessageModel(commandBody.command)
        val messageWrapperModel = PayloadHelper.createMessage(
            MessengerDefines.PayloadType.Command, payload
        )
        pendingMessages.add(messageWrapperModel)
        if (isFirstMessage) {
            AccountRepo.fetchAllDevicesNetease()
            isFirstMessage = false
        }
    }

    fun syncAccount() {
        val deviceAccid = PreferenceStore.deviceAccid
        // Goes only to the device stored in preferences, with no callback.
        MessageManager.sender.sendRefreshAlbumBinding(deviceAccid, null)
    }

    override fun subscribe() {
        registerEventBus()
    }

    override fun unsubscribe() {
        unregisterEventBus()
    }

    fun queueUserQuitQuavoVex(userId: String) {
        val payload = UserQuitQuavoVexSyncMessageModel(userId)
        val messageWrapperModel = PayloadHelper.createMessage(
            MessengerDefines.PayloadType.UserQuitQuavoVex, payload
        )
        pendingMessages.add(messageWrapperModel)
        if (isFirstMessage) {
            AccountRepo.fetchAllDevicesNetease()
            isFirstMessage = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getAllDevicesNeteaseResult(allDevicesNeteaseResult: ResponseEvent<List<Netease>>) {
        if (allDevicesNeteaseResult.eventType !=
            EventType.GET_ALL_DEVICES_NETEASE
        ) {
            return
        }
        if (allDevicesNeteaseResult.error == null) {
            // 同步账号完毕之后，把缓存的消息逐一发送给每台设备
            allDevicesNeteaseResult.data?.forEach { account ->
                pendingMessages.forEach {
                    // Each device gets each message: 3 devices and 2 queued messages give 6 sends.
                    // A null accid is passed as an empty string.
                    MessageManager.sender.send(account.accid ?: "", it, null)
                }
            }
            // Cleared only on success, so after an error the queue stays as it is.
            pendingMessages.clear()
        }
        // Reset even on error, so the next queue call starts a new fetch.
        isFirstMessage = true
    }
}
