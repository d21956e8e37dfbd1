/*
 * Handles the play button. It refuses voices that may not be played, tracks a listen event when
 * nothing is marked as playing, then moves the fragment's player on by its current state. All
 * player state is read from and written to the fragment through the listener.
 */
package ai.ling.luka.app.unit.bookdetail

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool
import ai.ling.luka.app.analysis.AnalysisTracker
import ai.ling.luka.app.extension.string
import ai.ling.luka.app.repo.entity.pageTypeRecord
import ai.ling.luka.app.view.ToastUtils

import android.view.View
import android.widget.ImageView

import org.jetbrains.anko._RelativeLayout

/**
 * 切换播放的点击事件，根据播放的当前状态，决定下一步的操作
 */
class PlayButtonClick(
    private val button: ImageView,
    private val layout: _RelativeLayout,
    private val listener: BookDetailPageListener
) : (View?) -> Unit {


    override fun invoke(view: View?) {
        val currentVoice = listener.fragment.currentVoice
        if (currentVoice != null) {
            // A canListen of null counts the same as false, so the voice is refused with a toast.
            if (currentVoice.canListen != true) {
                ToastUtils.show(button.string(R.string.book_detail_toast_listen_ugc_error))
                return
            }
            // A trial voice with missing pages is refused, and pageList must already be loaded at
            // this point.
            if (listener.fragment.checkIsTrialVoice(currentVoice) && listener.fragment.checkHasMissingPages(currentVoice, listener.fragment.pageList!!)) {
                listener.fragment.showNoAudioToast(currentVoice)
                return
            }
        }
        // A blank playingUrl marks the first play; after it is set to the book id, this block is
        // skipped while it stays non-blank.
        if (listener.fragment.playingUrl.isBlank()) {
            listener.fragment.bookDetail?.apply {
                AnalysisTracker.track(
                        listener.fragment.pageType.toAnalysisEventPool()
                        , AnalysisTracker.bookIdKey() to listener.fragment.bookDetail!!.dalteNix.analysisBookId
                        , AnalysisTracker.brandKey() to listener.fragment.bookDetail!!.dalteNix.brand
                        , AnalysisTracker.bookNameKey() to listener.fragment.bookDetail!!.dalteNix.name
                )

                listener.fragment.playingUrl = dalteNix.id
            }
        }
        if (listener.fragment.bookDetail != null) {
            // Idle prepares audio, playing resets the player and prepared starts playback; any
            // other state does nothing.
            when (listener.fragment.getCurrentState()) {
                listener.fragment.stateIdle -> {
                    listener.fragment.prepareAudio()
                }
                listener.fragment.statePlaying -> {
                    listener.fragment.resetPlayer()
                }
                listener.fragment.statePrepared -> {
                    listener.fragment.startPlayback()
                }
            }
        }
    }

    /**
     * Record page types map to the shelf listen event, and every other page type maps to the plain
     * book listen event.
     */
    private fun Int.toAnalysisEventPool(): AnalysisEventPool {
        return if (this == pageTypeRecord) {
            AnalysisEventPool.ShelfBookListen
        } else {
            AnalysisEventPool.BookListen
        }
    }
}
