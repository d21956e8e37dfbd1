/*
 * Click handler that asks the fragment's presenter to load a voice for the current child and book.
 */
package ai.ling.luka.app.unit.bookdetail

import ai.ling.luka.app.repo.AppRepository

import android.view.View

import org.jetbrains.anko._LinearLayout

class LinearPrepareAudioClick(private val layout: _LinearLayout, private val listener: BookDetailPageListener) : (View?) -> Unit {

    override fun invoke(view: View?) {
        // The fragment's voice tag is sent only when it has a record id; otherwise an empty tag is
        // passed, and a missing child gives an empty child id.
        val tag = if (listener.fragment.hasRecordId()) {
            listener.fragment.voiceTag
        } else {
            ""
        }
        listener.fragment.presenter.loadVoice(
            AppRepository.ChildRepository.currentChild()?.id?: "",
            listener.fragment.bookId,
            tag
        )
    }
}
