package ai.ling.luka.app.presenter

import ai.ling.luka.app.common.getFileMd5
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.MicroChatMsgEntity
import ai.ling.luka.app.model.entity.ui.MicroChatMsgWrapper
import ai.ling.luka.app.model.entity.ui.MicroChatVoiceSts
import ai.ling.luka.app.model.repo.MicroChatRecordRepo
import ai.ling.luka.app.model.repo.MicroChatRepo
import ai.ling.luka.app.presenter.contract.FailureCallback
import ai.ling.luka.app.presenter.contract.MicroChatContract
import ai.ling.luka.app.presenter.contract.MicroChatView
import ai.ling.messenger.MessageManager
import ai.ling.messenger.model.MicroChatNewMsgSyncMessageModel
import ai.ling.osslibrary.entity.OssEntity
import androidx.lifecycle.Observer
import app.common.app
import app.poster.MainThreadPoster
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

/**
 * The chat with the device (MicroChatFragment): history older than the oldest stored record, new
 * messages after the newest one (also when the device tells of new ones), each kept in the record
 * store; a voice is fetched from OSS into the cache before it plays, and one recorded on the page
 * is put on OSS before it is sent. Results arrive over EventBus
 * between subscribe and unsubscribe.
 */
class MicroChatPresenter(private val view: MicroChatView) : MicroChatContract {

    private val newMsgObserver = Observer<MicroChatNewMsgSyncMessageModel> { queryNewMessages() }

    override fun subscribe() {
        registerEventBus()
        MessageManager.receiver.getMicroChatNewMsgSync().observeForever(newMsgObserver)
        queryNewMessages()
    }

    override fun unsubscribe() {
        MessageManager.receiver.getMicroChatNewMsgSync().removeObserver(newMsgObserver)
        unregisterEventBus()
    }

    /** Fetches the voice of msg: its STS first, then the file. */
    override fun downloadChatVoice(msg: MicroChatMsgEntity) {
        MicroChatRepo.getMicroChatVoiceSts(msg, EventType.MICRO_CHAT_GET_AUDIO_STS_FOR_HISTORY)
    }

    override fun refreshChatRecord(getForEmptyData: Boolean) {
        MicroChatRecordRepo.getOldestRecord { MicroChatRepo.queryChatHistoryMsg(getForEmptyData, it?.id.orEmpty()) }
    }

    private fun queryNewMessages() {
        MicroChatRecordRepo.getNewestRecord { MicroChatRepo.queryChatNewMsg(it?.id.orEmpty()) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessages(event: ResponseEvent<List<MicroChatMsgEntity>>) {
        if (event.eventType != EventType.MICRO_CHAT_GET_HISTORY_MESSAGE && event.eventType != EventType.MICRO_CHAT_EMPTY_GET_HISTORY_MESSAGE && event.eventType != EventType.MICRO_CHAT_GET_NEW_MESSAGE) return
        val messages = event.data
        if (event.error != null || messages == null) return
        when (event.eventType) {
            EventType.MICRO_CHAT_GET_HISTORY_MESSAGE -> view.showHistoryList(messages)
            EventType.MICRO_CHAT_EMPTY_GET_HISTORY_MESSAGE, EventType.MICRO_CHAT_GET_NEW_MESSAGE -> view.onReceiveMessage(messages)
            else -> return
        }
        MicroChatRecordRepo.addImRecords(messages)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageUploaded(event: ResponseEvent<MicroChatMsgWrapper>) {
        if (event.eventType != EventType.MICRO_CHAT_UPLOAD_MESSAGE) return
        val wrapper = event.data ?: return
        if (event.error != null) {
            view.showSendFailed(wrapper.localMsg)
            return
        }
        view.showChatMessage(wrapper)
        MicroChatRecordRepo.addImRecord(wrapper.responseMsg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVoiceSts(event: ResponseEvent<MicroChatVoiceSts>) {
        if (event.eventType == EventType.MICRO_CHAT_GET_AUDIO_STS_FOR_UPLOAD) return uploadVoice(event)
        if (event.eventType != EventType.MICRO_CHAT_GET_AUDIO_STS_FOR_HISTORY) return
        val sts = event.data ?: return
        val msg = sts.msgEntity
        if (event.error != null) {
            view.showRecalledMessage(msg)
            return
        }
        val voiceFile = File(app.cacheDir, "micro_chat/" + File(msg.remoteURL).name)
        OssPresenter.OssHelper.configure(app, OssEntity(sts.accessKeySecret, sts.accessKeyId, sts.expiration, sts.securityToken, sts.endpoint, sts.bucket))
        // the download answers on the OSS thread; the view is told on the main thread
        OssPresenter.OssHelper.downloadFileAsync(File(sts.recordVoicePath, msg.remoteURL).path, voiceFile, {
            MainThreadPoster.post {
                msg.localURL = voiceFile.absolutePath
                MicroChatRecordRepo.updateRecord(msg)
                view.showVoiceMessage(msg)
            }
        }, { MainThreadPoster.post { view.showRecalledMessage(msg) } })
    }

    /** A voice recorded on the page (MicroChatSoftInputLayout): put under the chat's upload path, then sent to the device. */
    private fun uploadVoice(event: ResponseEvent<MicroChatVoiceSts>) {
        val sts = event.data ?: return
        val msg = sts.msgEntity
        if (event.error != null) return view.showSendFailed(msg)
        val voiceFile = File(msg.localURL)
        msg.md5 = getFileMd5(voiceFile)
        val oss = OssEntity(sts.accessKeySecret, sts.accessKeyId, sts.expiration, sts.securityToken, sts.endpoint, sts.bucket, sts.recordVoicePath)
        OssPresenter(app).downloadFileAsync(voiceFile, oss, object : FailureCallback {
            override fun onSuccess() = MicroChatRepo.uploadGalnoRioMsg(msg)
            override fun onFailed(exception: Throwable) = MainThreadPoster.post { view.showSendFailed(msg) }
        }, { _, _ -> })
    }
}
