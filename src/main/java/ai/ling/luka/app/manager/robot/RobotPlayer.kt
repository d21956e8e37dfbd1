/*
 * Sends playback commands to the bound robot through MessageManager.instance.sender, always
 * addressing PreferenceStore's deviceAccid. Every public method follows the same path. Unless
 * isJudgeRobotOnline is false, an Offline robotStatus reports RobotOffline and sends nothing;
 * otherwise createCallback wraps the completion and the sender call is made. Results reach the
 * completion later through the receipt or error callback, which map the robot reply and the
 * current robotStatus to a RobotPlayerSendMessageResult. The completion may be null, in which case
 * every result is dropped.
 */
package ai.ling.luka.app.manager.robot

import ai.ling.messenger.MessageCallback
import ai.ling.messenger.MessageManager
import ai.ling.messenger.defines.AudioBindingCategoryId
import ai.ling.messenger.defines.MessengerDefines
import ai.ling.messenger.model.MessageWrapperModel
import ai.ling.messenger.model.SimpleAudioMessageModel
import ai.ling.messenger.pausePlayback
import ai.ling.messenger.playNext
import ai.ling.messenger.playPrevious
import ai.ling.messenger.pushAlbums
import ai.ling.messenger.pushAudioList
import ai.ling.messenger.pushSingleAudio
import ai.ling.messenger.resumePlayback
import ai.ling.messenger.setLoopMode

import ai.ling.messenger.ReceiptParser
import app.settings.PreferenceStore

/**
 * 机器人播放相关方法
 */
class RobotPlayer {
    /**
     * 发送循环模式设置
     */
    fun sendLoopMode(
        mode: MessengerDefines.RobotPlayerLoopMode,
        isJudgeRobotOnline: Boolean = true,
        completion: ((RobotPlayerSendMessageResult) -> Unit)? = null
    ) {
        // Only Offline blocks sending, and only when isJudgeRobotOnline is true; Busy or any other
        // status still sends, and passing false skips the check entirely. This guard is repeated
        // unchanged in every public method.
        if (isJudgeRobotOnline) {
            if (RobotManager.instance.robotStatus.value == RobotStatus.Offline) {
                // Here the completion runs at once on the caller's thread, and no message is sent.
                completion?.invoke(RobotPlayerSendMessageResult.RobotOffline)
                return
            }
        }

        val accid = PreferenceStore.instance.deviceAccid

        // The callback is built before sending, so the completion is reached from either the
        // receipt or the error path.
        val callback = createCallback(completion)
        MessageManager.instance.sender.setLoopMode(accid, mode, callback)

    }

    /**
     * Builds the MessageCallback shared by all commands. On a receipt, a parsed status equal to
     * the Success code gives Success. Any other status gives Busy or Failure, depending on
     * robotStatus at that moment.
     */
    private fun createCallback(completion: ((RobotPlayerSendMessageResult) -> Unit)?): MessageCallback {
        return object : MessageCallback {
            override fun onReceipt(receipt: MessageWrapperModel) {
                val receiptDataModel = ReceiptParser.parse(receipt)
                if (null != receiptDataModel) {
                    val result = if (receiptDataModel.status == MessengerDefines.MessageCode.Success.code) {
                        RobotPlayerSendMessageResult.Success
                    } else if (RobotManager.instance.robotStatus.value == RobotStatus.Busy) {
                        RobotPlayerSendMessageResult.Busy
                    } else {
                        RobotPlayerSendMessageResult.Failure
                    }
                    if (null != completion) {
                        completion(result)
                    }
                } else {
                    // A receipt that ReceiptParser returns null for is reported as Success.
                    completion?.invoke(RobotPlayerSendMessageResult.Success)
                }
            }

            override fun onError(
                message: MessageWrapperModel,
                errorCode: Int,
                errorMessage: String
            ) {
                // On a send error only robotStatus decides: Offline gives RobotOffline and
                // anything else gives Failure; errorCode and errorMessage are not used.
                val result = if (RobotManager.instance.robotStatus.value == RobotStatus.Offline) {
                    RobotPlayerSendMessageResult.RobotOffline
                } else {
                    RobotPlayerSendMessageResult.Failure
                }
                completion?.invoke(result)
            }
        }
    }

    /**
     * 简单命令的发送
     */
    fun sendSimpleCommand(
        isJudgeRobotOnline: Boolean = true,
        completion: ((RobotPlayerSendMessageResult) -> Unit)? = null
    ) {
        if (isJudgeRobotOnline) {
            if (RobotManager.instance.robotStatus.value == RobotStatus.Offline) {
                completion?.invoke(RobotPlayerSendMessageResult.RobotOffline)
                return
            }
        }

        val accid = PreferenceStore.instance.deviceAccid

        val callback = createCallback(completion)
        // The command this method sends is pausePlayback.
        MessageManager.instance.sender.pausePlayback(accid, callback)


    }
    /**
     * 播放专辑
     */
    fun playAlbums(
        albumIds: List<String>,
        bindingCategoryId: AudioBindingCategoryId.AudioCategoryId,
        isJudgeRobotOnline: Boolean = true,
        completion: ((RobotPlayerSendMessageResult) -> Unit)? = null
    ) {
        // 如果设备不在线就不发消息
        if (isJudgeRobotOnline) {
            if (RobotManager.instance.robotStatus.value == RobotStatus.Offline) {
                completion?.invoke(RobotPlayerSendMessageResult.RobotOffline)
                return
            }
        }

        val accid = PreferenceStore.instance.deviceAccid

        val callback = createCallback(completion)
        // Sends the album ids as given, with the binding category, to the device account.
        MessageManager.instance.sender.pushAlbums(
            accid,
            albumIds,
            bindingCategoryId,
            callback
        )
    }

    /**
     * 播放音频
     */
    fun playAudio(
        audioId: String,
        audioName: String,
        bindingCategoryId: AudioBindingCategoryId.AudioCategoryId,
        listSourceFrom: MessengerDefines.AudioListSourceFrom,
        listId: String = "",
        voiceId: String,
        voiceVersion: Int,
        isJudgeRobotOnline: Boolean = true,
        completion: ((RobotPlayerSendMessageResult) -> Unit)? = null
    ) {
        // 如果设备不在线就不发消息
        if (isJudgeRobotOnline) {
            if (RobotManager.instance.robotStatus.value == RobotStatus.Offline) {
                completion?.invoke(RobotPlayerSendMessageResult.RobotOffline)
                return
            }
        }

        val accid = PreferenceStore.instance.deviceAccid

        val callback = createCallback(completion)
        // Sent as AudioType.Book with the voice id and version; unlike playStory, no album id or
        // audio URL is passed.
        MessageManager.instance.sender.pushSingleAudio(
            targetId = accid,
            audioId = audioId,
            audioName = audioName,
            audioType = MessengerDefines.AudioType.Book,
            bindingCategoryId = bindingCategoryId,
            listSourceFrom = listSourceFrom,
            listId = listId,
            voiceId = voiceId,
            voiceVersion = voiceVersion,
            callback = callback
        )
    }

    /**
     * 播放音频列表
     */
    fun playAudioList(
        audioList: List<SimpleAudioMessageModel>,
        isJudgeRobotOnline: Boolean = true,
        completion: ((RobotPlayerSendMessageResult) -> Unit)? = null
    ) {
        // 如果设备不在线就不发消息
        if (isJudgeRobotOnline) {
            if (RobotManager.instance.robotStatus.value == RobotStatus.Offline) {
                completion?.invoke(RobotPlayerSendMessageResult.RobotOffline)
                return
            }
        }

        val preferenceStore = PreferenceStore.instance
        val accid = preferenceStore.deviceAccid
        // The stored SKU is converted with RobotMessageHelper.toRobotSku and sent along with the
        // list.
        val sku = RobotMessageHelper.toRobotSku(preferenceStore.sku)
        val callback = createCallback(completion)
        MessageManager.instance.sender.pushAudioList(
            accid,
            sku,
            audioList,
            callback
        )
    }

    /**
     * 播放上一个或者下一个
     */
    fun sendNextOrPrevious(
        isNext: Boolean,
        isJudgeRobotOnline: Boolean = true,
        completion: ((RobotPlayerSendMessageResult) -> Unit)? = null
    ) {
        // 如果设备不在线就不发消息
        if (isJudgeRobotOnline) {
            if (RobotManager.instance.robotStatus.value == RobotStatus.Offline) {
                completion?.invoke(RobotPlayerSendMessageResult.RobotOffline)
                return
            }
        }

        val accid = PreferenceStore.instance.deviceAccid

        val callback = createCallback(completion)
        // isNext true sends playNext and false sends playPrevious; both use the same callback.
        if (isNext) {
            MessageManager.instance.sender.playNext(accid, callback)
        } else {
            MessageManager.instance.sender.playPrevious(accid, callback)
        }
    }

    /**
     * 播放故事
     */
    fun playStory(
        audioId: String,
        albumId: String,
        audioName: String,
        audioUrl: String,
        bindingCategoryId: AudioBindingCategoryId.AudioCategoryId,
        listSourceFrom: MessengerDefines.AudioListSourceFrom,
        listId: String = "",
        isJudgeRobotOnline: Boolean = true,
        completion: ((RobotPlayerSendMessageResult) -> Unit)? = null
    ) {
        // 如果设备不在线就不发消息
        if (isJudgeRobotOnline) {
            if (RobotManager.instance.robotStatus.value == RobotStatus.Offline) {
                completion?.invoke(RobotPlayerSendMessageResult.RobotOffline)
                return
            }
        }

        val accid = PreferenceStore.instance.deviceAccid

        val callback = createCallback(completion)
        // Sent as AudioType.Story; audioUrl goes in the url field and no voice fields are set.
        MessageManager.instance.sender.pushSingleAudio(
            targetId = accid,
            audioId = audioId,
            albumId = albumId,
            audioName = audioName,
            audioUrl = audioUrl,
            audioType = MessengerDefines.AudioType.Story,
            bindingCategoryId = bindingCategoryId,
            listSourceFrom = listSourceFrom,
            listId = listId,
            callback = callback
        )
    }

    /**
     * 发送循环开关的消息
     */
    fun sendLoopSwitch(
        isJudgeRobotOnline: Boolean = true,
        completion: ((RobotPlayerSendMessageResult) -> Unit)? = null
    ) {
        if (isJudgeRobotOnline) {
            if (RobotManager.instance.robotStatus.value == RobotStatus.Offline) {
                completion?.invoke(RobotPlayerSendMessageResult.RobotOffline)
                return
            }
        }

        val accid = PreferenceStore.instance.deviceAccid
        val callback = createCallback(completion)
        // The message sent is resumePlayback; loop modes themselves are set by sendLoopMode.
        MessageManager.instance.sender.resumePlayback(accid, callback)

    }
}
