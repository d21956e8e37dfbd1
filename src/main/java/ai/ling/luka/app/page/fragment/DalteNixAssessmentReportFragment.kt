/*
 * Shows one picture book's English follow-reading assessment report and plays back its weak
 * sentences. start subscribes the presenter and requests the report for the intent's book id. The
 * presenter answers through the ReportView methods, and showAssessmentReport rebuilds the whole
 * scroll content each time. sentenceViews is the state that togglePlay, stopPlayback and
 * refreshPlayingStatus share: each Sentence.isPlaying flag is the truth, and the row views are
 * redrawn from it. Playback goes through the shared AudioMediaManagerSingleton, so it is stopped
 * on pause and before any new sentence starts.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.addLabel
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.manager.AudioMediaManagerSingleton
import ai.ling.luka.app.model.entity.ui.DalteNixAssessmentReport
import ai.ling.luka.app.model.entity.ui.Sentence
import ai.ling.luka.app.page.layout.mainitem.EnglishEnlightenmentReportProfileItemView
import ai.ling.luka.app.presenter.DalteNixReportPresenter
import ai.ling.luka.app.presenter.contract.ReportView
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.view.item.WeakContentItemView
import android.widget.LinearLayout
import app.ui.theme.ThemeColors
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dip
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * 单本绘本的英语跟读评估报告：概况、专家建议、待加强的句子和单词（句子可回放）
 * 绘本 id 来自 picture_book_id
 */
class DalteNixAssessmentReportFragment : BaseFragment(), ReportView {

    /**
     * Created with the fragment; subscribe in start and onViewDetached in onDestroy bracket its
     * use.
     */
    private val presenter = DalteNixReportPresenter(this)

    private lateinit var llReport: LinearLayout
    /**
     * Pairs each Sentence with its row so playing flags can be pushed to the views; word rows are
     * never added, so they carry no playing state.
     */
    private val sentenceViews = mutableListOf<Pair<Sentence, WeakContentItemView>>()

    init {
        generateView {
            scrollView {
                backgroundColor = ThemeColors.colorSecondary
                llReport = verticalLayout {
                    bottomPadding = dip(20)
                }
            }
        }
    }

    override fun start() {
        super.start()
        presenter.subscribe()
        // A missing extra becomes an empty id rather than null.
        presenter.requestReport(activity?.intent?.getStringExtra("picture_book_id").orEmpty())
    }

    override fun onPause() {
        super.onPause()
        // Releases the player and clears every flag, so no row still shows as playing when the
        // page returns.
        stopPlayback()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onViewDetached()
    }

    override fun showHint(extraHint: String) = showLoading()

    override fun hideHint() = hideLoading()

    override fun showReportError(msg: String) {
        ToastUtils.showDefault(msg)
    }

    override fun showAssessmentReport(report: DalteNixAssessmentReport) {
        val context = llReport.context
        // The views and sentenceViews are cleared together, so no pair points at a removed row
        // when a report is shown again.
        llReport.removeAllViews()
        sentenceViews.clear()
        llReport.addView(EnglishEnlightenmentReportProfileItemView(context).apply { bindData(report.profile) },
            LinearLayout.LayoutParams(matchParent, wrapContent))
        with(llReport) {
            // Blank advice adds no label at all.
            if (report.ability.expertAdvice.isNotBlank()) {
                addLabel(report.ability.expertAdvice) {
                    textColor = ThemeColors.parseColor("#333333")
                    textSize = 15f
                    horizontalPadding = dip(20)
                    topPadding = dip(16)
                }
            }
            // weakContents: 句子一组、单词一组
            report.weakContents.forEach { group ->
                if (group.isEmpty()) return@forEach
                // The title is chosen from the group's first element, so each group is taken as
                // all sentences or all words.
                val titleRes = if (group.first() is Sentence) R.string.ai_ling_luka_follow_read_results_text_title_sentences
                else R.string.ai_ling_luka_follow_read_results_text_title_words
                addLabel(getAppString(titleRes)) {
                    textColor = ThemeColors.parseColor("#333333")
                    textSize = 17f
                    horizontalPadding = dip(20)
                    topPadding = dip(20)
                    bottomPadding = dip(8)
                }
                group.forEachIndexed { index, content ->
                    val itemView = WeakContentItemView(context).apply {
                        onPlayClick = { togglePlay(it as Sentence) }
                        // Numbering restarts at 1 in each group.
                        setContentIndex(index + 1, content)
                    }
                    if (content is Sentence) sentenceViews.add(content to itemView)
                    addView(itemView, LinearLayout.LayoutParams(matchParent, wrapContent))
                }
            }
        }
    }

    /**
     * 点正在播放的句子停止播放，点其他句子改播该句
     */
    private fun togglePlay(sentence: Sentence) {
        // Tapping the sentence that is playing only stops it; it does not restart.
        if (sentence.isPlaying) {
            stopPlayback()
            return
        }
        // Stops first, so only one sentence is flagged at a time and the previous audio is dropped
        // before the new play.
        stopPlayback()
        sentence.isPlaying = true
        refreshPlayingStatus()
        AudioMediaManagerSingleton.play(sentence.sentenceUrl)
        // Both listeners clear only this sentence's flag and redraw the rows.
        AudioMediaManagerSingleton.setOnPlayError { sentence.isPlaying = false; refreshPlayingStatus() }
        AudioMediaManagerSingleton.setOnPlayComplete { sentence.isPlaying = false; refreshPlayingStatus() }
    }

    private fun stopPlayback() {
        // Resets every flag, not just the one that was playing, so the rows can never show two
        // sentences as playing.
        AudioMediaManagerSingleton.release()
        sentenceViews.forEach { it.first.isPlaying = false }
        refreshPlayingStatus()
    }

    private fun refreshPlayingStatus() {
        // Redraws all sentence rows, not just the one that changed.
        sentenceViews.forEach { (sentence, view) -> view.setPlayingStatus(sentence.isPlaying) }
    }
}
