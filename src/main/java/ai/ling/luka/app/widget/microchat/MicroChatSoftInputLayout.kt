/*
 * Lays out a chat list above a press-to-talk bar and turns a held press into a voice message.
 * Touching down starts the recorder, and lifting or cancelling stops it. The recorder's success
 * callback calls sendVoice, which appends a local audio message to adapter and then calls
 * MicroChatRepo. A subclass must assign adapter before the first recording succeeds, because
 * sendVoice reads it.
 */
package ai.ling.luka.app.widget.microchat

import adapter2.ItemAdapter
import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.ui.MicroChatMsgEntity
import ai.ling.luka.app.model.repo.MicroChatRepo
import ai.ling.skel.media.AudioRecorder
import ai.ling.skel.media.RecordType
import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.settings.PreferenceStore
import app.ui.theme.ThemeColors
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColor
import java.io.File
import java.util.UUID

/**
 * 甜言蜜语对话区的基类：纵向排列的消息列表 [rvChat]，子类给它设 [adapter] 和 [linearLayoutManager]；
 * 下面是“按住说话”：松开后录音作为语音消息加入列表，取对话的 STS（MicroChatPresenter 上传后发给设备）。
 * 输入区清空或开始编辑时回调 [onInputCleared]、[onEditPrepared]，子类借此滚到底部
 */
abstract class MicroChatSoftInputLayout(context: Context) : _LinearLayout(context) {

    /**
     * lateinit: reading it before a subclass assigns it throws, which is what sendVoice would do.
     */
    lateinit var adapter: ItemAdapter<MicroChatMsgEntity>

    lateinit var linearLayoutManager: LinearLayoutManager

    val rvChat = ChatRecyclerView(context)

    /**
     * The success callback receives the file and the elapsed seconds, passes both to sendVoice and
     * ignores its middle argument.
     */
    private val recorder = AudioRecorder(context, RecordType.AAC, 60).apply {
        setOnRecordSucceed { file, _, elapsedSec -> sendVoice(file, elapsedSec) }
    }

    private val btnPressToTalk = TextView(context).apply {
        gravity = Gravity.CENTER
        textSize = 16f
        textColor = ThemeColors.colorText
        text = getContextString(context, R.string.ai_ling_luka_im_button_press_to_talk)
        setOnTouchListener(FunctionTouchListener { _, event -> onPressToTalk(event) })
    }

    init {
        orientation = LinearLayout.VERTICAL
        // Height 0 with weight 1 gives the list all the space left above the 50dp bar.
        addView(rvChat, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        addView(btnPressToTalk, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dip(50)))
    }

    open fun onInputCleared() {}

    open fun onEditPrepared() {}

    /** 按下开始录音，松开（或取消）结束并发送 */
    private fun onPressToTalk(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                btnPressToTalk.text = getContextString(context, R.string.ai_ling_luka_im_button_unpress_to_stop)
                onEditPrepared()
                // Each recording gets a random UUID name, and sendVoice reuses the file name
                // without its extension as the message id.
                recorder.startRecording(UUID.randomUUID().toString())
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                btnPressToTalk.text = getContextString(context, R.string.ai_ling_luka_im_button_press_to_talk)
                recorder.stopRecording(true)
            }
        }
        // Returning true for every event, ACTION_DOWN included, is what keeps the later UP or
        // CANCEL events coming to this view.
        return true
    }

    /** 录好的语音：先显示为发送中，再取上传用的 STS */
    private fun sendVoice(file: File, elapsedSec: Long) {
        val msg = MicroChatMsgEntity(file.nameWithoutExtension).apply {
            type = MicroChatMsgEntity.TYPE.AUDIO.name.lowercase()
            userId = PreferenceStore.userId
            robotId = PreferenceStore.robotId
            currentQuavoVexId = PreferenceStore.currentQuavoVex
            timestamp = System.currentTimeMillis()
            localURL = file.path
            duration = elapsedSec
        }
        // The message is shown at once with its local path and duration, before the call to
        // MicroChatRepo.
        adapter.items.add(msg)
        adapter.notifyDataSetChanged()
        onInputCleared()
        MicroChatRepo.getMicroChatVoiceSts(msg, EventType.MICRO_CHAT_GET_AUDIO_STS_FOR_UPLOAD)
    }

    /**
     * headMeasureHeight is also 0 when position 0 has no attached view holder, for example once it
     * has been scrolled off screen.
     */
    class ChatRecyclerView(context: Context) : RecyclerView(context) {
        /** 列表头（第一项是 [MicroChatHeaderItem] 时）的高度，没有显示时为 0 */
        val headMeasureHeight: Int
            get() = (findViewHolderForAdapterPosition(0)?.itemView as? MicroChatHeaderItem)?.measuredHeight ?: 0
    }
}
