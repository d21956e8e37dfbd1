/*
 * Turns GraphQL responses for chat between the app and a robot device into MicroChatMsgEntity
 * objects and publishes them as events. Each public method asks ApiTaskExecutorManager for an
 * executor whose callback parses the response. The callback then hands the result and any
 * ApiException to ResponseEventPoster under a micro-chat EventType, so callers get nothing back
 * directly. Three near-identical parsers map the history, new-message and upload response shapes
 * onto the same entity fields, using lower-case tags such as "robot", "user", "text" and "audio".
 * Every callback locks on MicroChatRepo, so the shared dateFormat is never used by two callbacks
 * at once.
 */
package ai.ling.luka.app.model.repo

import ai.ling.api.type.AudioInput
import ai.ling.api.type.GalnoRioMsgTypeEnum
import ai.ling.api.type.GalnoRioOperatorEnum
import ai.ling.api.type.SendChatMessageInput
import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.api.CallbackType
import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.ui.MicroChatMsgEntity
import ai.ling.luka.app.model.entity.ui.MicroChatMsgWrapper
import ai.ling.luka.app.model.entity.ui.MicroChatVoiceSts
import com.apollographql.apollo.api.Input
import galnorio.GalnoRioAudioStsQuery
import galnorio.GalnoRioHistoryMsgQuery
import galnorio.GalnoRioNewMsgQuery
import galnorio.UploadGalnoRioMsgMutation
import settings.AppConfig
import java.io.File
import java.text.SimpleDateFormat

object MicroChatRepo {
    /**
     * One SimpleDateFormat instance is shared by all parsers; it holds mutable state, which is why
     * every caller runs inside synchronized(MicroChatRepo). A createdAt string that does not match
     * the pattern makes parse throw ParseException out of the callback.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ")

    /**
     * Builds an entity from one history node, always marking it "success" and stamping it with
     * AppConfig.currentQuavoVex. Sender and receiver are read in that order, so both robotId and
     * userId end up set for a user-to-robot message.
     */
    private fun parseHistoryMsg(historyMsg: GalnoRioHistoryMsgQuery.Node): MicroChatMsgEntity {
        val chatMessage = MicroChatMsgEntity()
        chatMessage.id = historyMsg.id()
        chatMessage.currentQuavoVexId = AppConfig.currentQuavoVex
        chatMessage.status = "SUCCESS".toLowerCase()
        chatMessage.timestamp = dateFormat.parse(historyMsg.createdAt()).time
        // Only DEVICE and APP are handled; any other operator leaves sender and both ids at the
        // entity's defaults.
        when (historyMsg.sender().operatorEnum()) {
            GalnoRioOperatorEnum.DEVICE -> {
                chatMessage.sender = "ROBOT".toLowerCase()
                // The cast assumes operatorInfo matches the enum; a mismatched variant throws
                // ClassCastException.
                val operatorInfo = historyMsg.sender().operatorInfo() as GalnoRioHistoryMsgQuery.AsRobot
                chatMessage.robotId = operatorInfo.id()
            }

            GalnoRioOperatorEnum.APP -> {
                chatMessage.sender = "USER".toLowerCase()
                val operatorInfo = historyMsg.sender().operatorInfo() as GalnoRioHistoryMsgQuery.AsUser
                chatMessage.userId = operatorInfo.id()
            }

            else -> {}
        }
        // The receiver branch fills whichever id the sender branch did not, and it leaves sender
        // unchanged. If both sides are the same kind, the receiver's id overwrites the sender's.
        when (historyMsg.receiver().operatorEnum()) {
            GalnoRioOperatorEnum.DEVICE -> {
                "ROBOT".toLowerCase()
                historyMsg.sender().responseFieldMarshaller()
                val operatorInfo = historyMsg.receiver().operatorInfo() as GalnoRioHistoryMsgQuery.AsRobot1
                chatMessage.robotId = operatorInfo.id()
            }

            GalnoRioOperatorEnum.APP -> {
                "USER".toLowerCase()
                val operatorInfo = historyMsg.receiver().operatorInfo() as GalnoRioHistoryMsgQuery.AsUser1
                chatMessage.userId = operatorInfo.id()
            }

            else -> {}
        }
        // A null message leaves type, text and audio fields unset, but the entity is still
        // returned.
        historyMsg.message()?.let {
            when (it.type()) {
                GalnoRioMsgTypeEnum.TEXT_MSG -> {
                    chatMessage.type = "TEXT".toLowerCase()
                    val message = it as GalnoRioHistoryMsgQuery.AsGalnoRioTextMsg
                    chatMessage.message = message.text()
                }
                GalnoRioMsgTypeEnum.AUDIO_MSG -> {
                    chatMessage.type = "AUDIO".toLowerCase()
                    val message = it as GalnoRioHistoryMsgQuery.AsGalnoRioAudioMsg
                    // For audio, the server-side name is stored as remoteURL, next to md5 and the
                    // duration widened to Long.
                    chatMessage.remoteURL = message.name()
                    chatMessage.md5 = message.md5()
                    chatMessage.duration = message.duration().toLong()
                }
                else -> {}
            }
        }
        return chatMessage
    }

    /**
     * Same mapping as parseHistoryMsg, applied to the new-message query's generated types.
     */
    private fun parseNewMsg(newMsg: GalnoRioNewMsgQuery.GalnoRioNewMsg): MicroChatMsgEntity {
        val chatMessage = MicroChatMsgEntity()
        chatMessage.id = newMsg.id()
        chatMessage.currentQuavoVexId = AppConfig.currentQuavoVex
        chatMessage.status = "SUCCESS".toLowerCase()
        chatMessage.timestamp = dateFormat.parse(newMsg.createdAt()).time
        when (newMsg.sender().operatorEnum()) {
            GalnoRioOperatorEnum.DEVICE -> {
                chatMessage.sender = "ROBOT".toLowerCase()
                val operatorInfo = newMsg.sender().operatorInfo() as GalnoRioNewMsgQuery.AsRobot
                chatMessage.robotId = operatorInfo.id()
            }

            GalnoRioOperatorEnum.APP -> {
                chatMessage.sender = "USER".toLowerCase()
                val operatorInfo = newMsg.sender().operatorInfo() as GalnoRioNewMsgQuery.AsUser
                chatMessage.userId = operatorInfo.id()
            }

            else -> {}
        }
        when (newMsg.receiver().operatorEnum()) {
            GalnoRioOperatorEnum.DEVICE -> {
                "ROBOT".toLowerCase()
                val operatorInfo = newMsg.receiver().operatorInfo() as GalnoRioNewMsgQuery.AsRobot1
                chatMessage.robotId = operatorInfo.id()
            }

            GalnoRioOperatorEnum.APP -> {
                "USER".toLowerCase()
                val operatorInfo = newMsg.receiver().operatorInfo() as GalnoRioNewMsgQuery.AsUser1
                chatMessage.userId = operatorInfo.id()
            }

            else -> {}
        }
        newMsg.message()?.let {
            when (it.type()) {
                GalnoRioMsgTypeEnum.TEXT_MSG -> {
                    chatMessage.type = "TEXT".toLowerCase()
                    val message = it as GalnoRioNewMsgQuery.AsGalnoRioTextMsg
                    chatMessage.message = message.text()
                }
                GalnoRioMsgTypeEnum.AUDIO_MSG -> {
                    chatMessage.type = "AUDIO".toLowerCase()
                    val message = it as GalnoRioNewMsgQuery.AsGalnoRioAudioMsg
                    chatMessage.remoteURL = message.name()
                    chatMessage.md5 = message.md5()
                    chatMessage.duration = message.duration().toLong()
                }
                else -> {}
            }
        }
        return chatMessage
    }

    /**
     * Same mapping again, for the message echoed back by the upload mutation; uploadGalnoRioMsg
     * pairs its result with the local message.
     */
    private fun parseSendMsg(sendMsg: UploadGalnoRioMsgMutation.GalnoRioMsg): MicroChatMsgEntity {
        val chatMessage = MicroChatMsgEntity()
        chatMessage.id = sendMsg.id()
        chatMessage.currentQuavoVexId = AppConfig.currentQuavoVex
        chatMessage.status = "SUCCESS".toLowerCase()
        chatMessage.timestamp = dateFormat.parse(sendMsg.createdAt()).time
        when (sendMsg.sender().operatorEnum()) {
            GalnoRioOperatorEnum.DEVICE -> {
                chatMessage.sender = "ROBOT".toLowerCase()
                val operatorInfo = sendMsg.sender().operatorInfo() as UploadGalnoRioMsgMutation.AsRobot
                chatMessage.robotId = operatorInfo.id()
            }

            GalnoRioOperatorEnum.APP -> {
                chatMessage.sender = "USER".toLowerCase()
                val operatorInfo = sendMsg.sender().operatorInfo() as UploadGalnoRioMsgMutation.AsUser
                chatMessage.userId = operatorInfo.id()
            }

            else -> {}
        }
        when (sendMsg.receiver().operatorEnum()) {
            GalnoRioOperatorEnum.DEVICE -> {
                "ROBOT".toLowerCase()
                val operatorInfo =
                    sendMsg.receiver().operatorInfo() as UploadGalnoRioMsgMutation.AsRobot1
                chatMessage.robotId = operatorInfo.id()
            }

            GalnoRioOperatorEnum.APP -> {
                "USER".toLowerCase()
                val operatorInfo =
                    sendMsg.receiver().operatorInfo() as UploadGalnoRioMsgMutation.AsUser1
                chatMessage.userId = operatorInfo.id()
            }

            else -> {}
        }
        sendMsg.message()?.let {
            when (it.type()) {
                GalnoRioMsgTypeEnum.TEXT_MSG -> {
                    chatMessage.type = "TEXT".toLowerCase()
                    val message = it as UploadGalnoRioMsgMutation.AsGalnoRioTextMsg
                    chatMessage.message = message.text()
                }
                GalnoRioMsgTypeEnum.AUDIO_MSG -> {
                    chatMessage.type = "AUDIO".toLowerCase()
                    val message = it as UploadGalnoRioMsgMutation.AsGalnoRioAudioMsg
                    chatMessage.remoteURL = message.name()
                    chatMessage.md5 = message.md5()
                    chatMessage.duration = message.duration().toLong()
                }
                else -> {}
            }
        }
        return chatMessage
    }

    /**
     * Returns null unless the response is the AsGalnoRioStsType variant, which includes the case
     * where the response is null.
     */
    private fun parseVoiceSts(
        chatMessage: MicroChatMsgEntity,
        appUserRecordVoiceSts: GalnoRioAudioStsQuery.StsType?
    ): MicroChatVoiceSts? {
        if (appUserRecordVoiceSts !is GalnoRioAudioStsQuery.AsGalnoRioStsType) {
            return null
        }
        val voiceSts = MicroChatVoiceSts(chatMessage, appUserRecordVoiceSts.uploadPath())
        // The STS fragment may be absent; each credential field then falls back to an empty string
        // rather than null.
        val stsToken = appUserRecordVoiceSts.fragments().stsFragment()
        voiceSts.apply {
            accessKeySecret = stsToken?.accessKeySecret() ?: ""
            accessKeyId = stsToken?.accessKeyId() ?: ""
            expiration = stsToken?.expiration() ?: ""
            securityToken = stsToken?.securityToken() ?: ""
            endpoint = stsToken?.endpoint() ?: ""
            bucket = stsToken?.bucket() ?: ""
        }
        return voiceSts
    }

    /**
     * Inverse of the lower-case type tags written by the parsers. For example, "audio" maps to
     * AUDIO_MSG, while "Audio" or any other string maps to $UNKNOWN.
     */
    private fun parseMsgType(msgType: String): GalnoRioMsgTypeEnum {
        return when (msgType) {
            "AUDIO".toLowerCase() -> GalnoRioMsgTypeEnum.AUDIO_MSG
            "TEXT".toLowerCase() -> GalnoRioMsgTypeEnum.TEXT_MSG
            else -> GalnoRioMsgTypeEnum.`$UNKNOWN`
        }
    }

    /**
     * Requests upload credentials for one chat message and posts a MicroChatVoiceSts, or null,
     * under the caller-supplied eventType. Unlike the other requests, fetchData is called without
     * CallbackType.MAIN_THREAD.
     */
    fun getMicroChatVoiceSts(chatMessage: MicroChatMsgEntity, eventType: EventType) {
        val executor = ApiTaskExecutorManager.createExecutor { respData: GalnoRioAudioStsQuery.Data?, error: ApiException?, uuid: String? ->
            synchronized(MicroChatRepo) {
                val sts = parseVoiceSts(chatMessage, respData?.galnoRioAudioSts())
                // The callback's uuid is copied onto the result, as "" when absent; the copy is
                // skipped when parsing gave null.
                sts?.uuid = uuid ?: ""

                ResponseEventPoster.postResultKeepingData(sts, eventType, error)
            }
        }
        // If createExecutor returns null, no request is made and no event is posted.
        executor?.fetchData(GalnoRioAudioStsQuery())
    }

    /**
     * Loads a page of older messages before earliestMsgId, passing 20, an empty string and the id
     * as the query's three inputs.
     */
    fun queryChatHistoryMsg(getForEmptyData: Boolean, earliestMsgId: String) {
        val executor = ApiTaskExecutorManager.createExecutor { respData: GalnoRioHistoryMsgQuery.Data?, error: ApiException?, _: String? ->
            synchronized(MicroChatRepo) {
                val list = ArrayList<MicroChatMsgEntity>()
                respData?.galnoRioHistoryMsg()?.nodes()?.forEach {
                    // Inserting at index 0 reverses the server order before sorting. For example,
                    // timestamps 300, 100, 200 become 200, 100, 300 and then sort to 100, 200,
                    // 300.
                    list.add(0, parseHistoryMsg(it))
                }
                // sortBy is ascending and stable, so messages with equal timestamps keep their
                // reversed relative order.
                if (list.size > 1) {
                    list.sortBy { it.timestamp }
                }
                // The event type is chosen from both arguments. ("abc", false) posts
                // MICRO_CHAT_GET_HISTORY_MESSAGE, while ("", false) and ("abc", true) post
                // MICRO_CHAT_EMPTY_GET_HISTORY_MESSAGE. A failed request still posts, with an
                // empty list and the error.
                if (earliestMsgId.isNotEmpty() && !getForEmptyData) {
                    ResponseEventPoster.postResultKeepingData(
                        list,
                        EventType.MICRO_CHAT_GET_HISTORY_MESSAGE,
                        error
                    )
                } else {
                    ResponseEventPoster.postResultKeepingData(
                        list,
                        EventType.MICRO_CHAT_EMPTY_GET_HISTORY_MESSAGE,
                        error
                    )
                }
            }
        }
        executor?.fetchData(
            GalnoRioHistoryMsgQuery(
                Input.fromNullable(20),
                Input.fromNullable(""),
                Input.fromNullable(earliestMsgId),
            ),
            CallbackType.MAIN_THREAD
        )
    }

    /**
     * Fetches messages relative to newestMsgId and posts them oldest first under
     * MICRO_CHAT_GET_NEW_MESSAGE.
     */
    fun queryChatNewMsg(newestMsgId: String) {
        val executor = ApiTaskExecutorManager.createExecutor { respData: GalnoRioNewMsgQuery.Data?, error: ApiException?, _: String? ->
            synchronized(MicroChatRepo) {
                val list = ArrayList<MicroChatMsgEntity>()
                respData?.galnoRioNewMsg()?.forEach {
                    val msg = parseNewMsg(it)
                    // Duplicates are dropped using MicroChatMsgEntity's equals, and the check
                    // scans the list, so cost grows quadratically with the response size.
                    if (!list.contains(msg)) {
                        list.add(0, msg)
                    }
                }
                if (list.size > 1) {
                    list.sortBy { it.timestamp }
                }
                ResponseEventPoster.postResultKeepingData(
                    list,
                    EventType.MICRO_CHAT_GET_NEW_MESSAGE,
                    error
                )
            }
        }
        executor?.fetchData(
            GalnoRioNewMsgQuery(
                Input.fromNullable(newestMsgId),
            ),
            CallbackType.MAIN_THREAD
        )
    }

    /**
     * Sends a locally composed message addressed to chatMessage.robotId and posts a
     * MicroChatMsgWrapper under MICRO_CHAT_UPLOAD_MESSAGE.
     */
    fun uploadGalnoRioMsg(chatMessage: MicroChatMsgEntity) {
        val executor = ApiTaskExecutorManager.createExecutor { respData: UploadGalnoRioMsgMutation.Data?, error: ApiException?, _: String? ->
            synchronized(MicroChatRepo) {
                // Starts by pairing the local message with itself, so a missing or failed response
                // still posts a wrapper; only a parsed server echo replaces the second element.
                var resultMsg: MicroChatMsgWrapper = MicroChatMsgWrapper(chatMessage, chatMessage)
                respData?.uploadGalnoRioMsg()?.let {
                    val message = parseSendMsg(it)
                    resultMsg = MicroChatMsgWrapper(chatMessage, message)
                }
                ResponseEventPoster.postResultKeepingData(
                    resultMsg,
                    EventType.MICRO_CHAT_UPLOAD_MESSAGE,
                    error
                )
            }
        }
        executor?.let {
            // The input is built only when an executor exists. messageType and the payload both
            // come from parseMsgType, so an unrecognised type is sent as $UNKNOWN with no text or
            // audio set.
            val chatMsgInput = SendChatMessageInput.builder()
                .receiverId(chatMessage.robotId)
                .messageType(
                    parseMsgType(chatMessage.type)
                )
                .apply {
                    when (parseMsgType(chatMessage.type)) {
                        GalnoRioMsgTypeEnum.TEXT_MSG -> {
                            text(chatMessage.message)
                        }
                        GalnoRioMsgTypeEnum.AUDIO_MSG -> {
                            // Only the file name is sent: a localURL of "/sdcard/chat/a.amr" gives
                            // "a.amr". The Long duration is narrowed with toInt, which wraps
                            // values above Int.MAX_VALUE.
                            val audio = AudioInput.builder()
                                .name(File(chatMessage.localURL).name)
                                .duration(chatMessage.duration.toInt())
                                .md5(chatMessage.md5)
                                .build()
                            audio(audio)
                        }
                        else -> {}
                    }
                }
                .build()
            // Mutations go through updateData rather than fetchData, with the callback delivered
            // on the main thread.
            it.updateData(UploadGalnoRioMsgMutation(chatMsgInput), CallbackType.MAIN_THREAD)
        }
    }
}
