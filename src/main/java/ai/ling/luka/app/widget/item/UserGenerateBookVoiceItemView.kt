/*
 * Draws one book recording as a row: a rounded cover, a single-line name and publisher, and an
 * action label on the right. bind maps the recording's voiceStatus to one label through action.
 * For NORMAL it also checks whether recording is finished and whether the audio is fully
 * downloaded. The four click lambdas start as no-ops and are set from outside. action wires the
 * label to one of them or to none, so labels that only show progress cannot trigger a handler.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.isFullyDownloaded
import ai.ling.luka.app.extension.isRecordingFinished
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.model.entity.ui.UserGenerateBookVoice
import ai.ling.luka.app.model.entity.ui.UserGenerateVoiceStatus
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

/**
 * 我的录音列表的一行：书的封面、书名与出版社，右侧是这条录音当前能做的事（上传、下载、继续录、播放）或它的进度
 */
class UserGenerateBookVoiceItemView(context: Context) : BaseItemView<UserGenerateBookVoice>(context) {

    /**
     * Each handler receives the recording that was passed to action when the label's listener was
     * set.
     */
    private var onDownloadClick: (UserGenerateBookVoice) -> Unit = {}
    private var onPlayClick: (UserGenerateBookVoice) -> Unit = {}
    private var onUploadClick: (UserGenerateBookVoice) -> Unit = {}
    private var onRecordClick: (UserGenerateBookVoice) -> Unit = {}

    fun setOnDownloadClick(click: (UserGenerateBookVoice) -> Unit) { onDownloadClick = click }
    fun setOnPlayClick(click: (UserGenerateBookVoice) -> Unit) { onPlayClick = click }
    fun setOnUploadClick(click: (UserGenerateBookVoice) -> Unit) { onUploadClick = click }
    fun setOnRecordClick(click: (UserGenerateBookVoice) -> Unit) { onRecordClick = click }

    private lateinit var imgCover: ImageView
    private lateinit var txtName: TextView
    private lateinit var txtPress: TextView
    private lateinit var txtAction: TextView

    init {
        linearLayout {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            horizontalPadding = dip(20)
            verticalPadding = dip(12)
            imgCover = imageView { scaleType = ImageView.ScaleType.CENTER_CROP }.lparams(dip(56), dip(56))
            verticalLayout {
                txtName = addText {
                    textSize = 15f
                    isSingleLine = true
                    gravity = Gravity.START
                    setTextColor(ThemeColors.colorOf("#333333"))
                }
                txtPress = addText {
                    textSize = 12f
                    isSingleLine = true
                    gravity = Gravity.START
                    setTextColor(ThemeColors.colorOf("#888888"))
                }.lparams { topMargin = dip(4) }
            }.lparams(0, wrapContent) {
                weight = 1f
                leftMargin = dip(12)
            }
            txtAction = addText {
                textSize = 13f
                horizontalPadding = dip(12)
            }.lparams(wrapContent, dip(30))
        }.lparams(matchParent, wrapContent)
    }

    /**
     * Renders one state of the action label. A non-null click gives white text on a blue pill with
     * 15dp corners, half the 30dp label height, and a listener that passes voice on. A null click
     * gives grey text, no background and no listener. A progress value appends a percentage: with
     * progress 42 the label becomes the string followed by " 42%".
     */
    private fun action(text: Int, click: ((UserGenerateBookVoice) -> Unit)?, voice: UserGenerateBookVoice, progress: Int? = null) {
        txtAction.text = getAppString(text) + (progress?.let { " $it%" } ?: "")
        txtAction.setTextColor(ThemeColors.colorOf(if (click != null) "#FFFFFF" else "#888888"))
        txtAction.background = if (click != null) GradientDrawable().apply {
            cornerRadius = dip(15).toFloat()
            setColor(ThemeColors.colorOf("#2F80ED"))
        } else null
        // The outer let turns the handler into a View listener that captures voice; a null handler
        // passes null and removes any listener from an earlier bind.
        txtAction.setOnClickListener(click?.let { { _: android.view.View -> it(voice) } })
    }

    override fun bind(data: UserGenerateBookVoice) {
        imgCover.loadRoundedImageUrl(data.bookCover, dip(4))
        txtName.text = data.bookName
        txtPress.text = data.bookPressName
        // Both error states get a clickable label wired to upload or download again. The uploading
        // and downloading states show their progress and take no handler.
        when (data.voiceStatus) {
            UserGenerateVoiceStatus.WAIT_FOR_UPLOAD -> action(R.string.ai_ling_luka_user_generate_book_voice_list_button_upload, onUploadClick, data)
            UserGenerateVoiceStatus.UPLOADING -> action(R.string.ai_ling_luka_user_generate_book_voice_list_text_uploading, null, data, data.uploadProgress)
            UserGenerateVoiceStatus.UPLOADING_ERROR -> action(R.string.ai_ling_luka_user_generate_picture_book_list_text_upload_again, onUploadClick, data)
            UserGenerateVoiceStatus.DOWNLOADING -> action(R.string.ai_ling_luka_user_generate_book_voice_list_text_downloading, null, data, data.downloadProgress)
            UserGenerateVoiceStatus.DOWNLOADING_ERROR -> action(R.string.ai_ling_luka_user_generate_book_voice_list_button_download, onDownloadClick, data)
            // NORMAL is checked in order: an unfinished recording offers to continue recording,
            // then a finished one that is not fully downloaded offers download. Play is offered
            // only when both checks pass.
            UserGenerateVoiceStatus.NORMAL -> when {
                !data.isRecordingFinished -> action(R.string.ai_ling_luka_user_generate_book_voice_list_text_continue_record, onRecordClick, data)
                !data.isFullyDownloaded() -> action(R.string.ai_ling_luka_user_generate_book_voice_list_button_download, onDownloadClick, data)
                else -> action(R.string.user_generate_play_record_start, onPlayClick, data)
            }
        }
    }
}
