/*
 * Click handler on a RelativeLayout that requests the voice for the current book through the
 * fragment's presenter.
 */
package ai.ling.luka.app.unit.bookdetail

import ai.ling.luka.app.repo.AppRepository

import android.view.View

import org.jetbrains.anko._RelativeLayout

class PrepareAudioClick(private val layout: _RelativeLayout, private val listener: BookDetailPageListener) : (View?) -> Unit {

    override fun invoke(view: View?) {
        val tag = if (listener.fragment.hasRecordId()) {
            listener.fragment.voiceTag
        } else {
            ""
        }
        // With no current child an empty child id is sent; the tag is the voice tag only when a
        // record id exists.
        listener.fragment.presenter.loadVoice(
            AppRepository.ChildRepository.currentChild()?.id?: "",
            listener.fragment.bookId,
            tag
        )
    }
}
