/*
 * Action that, when the book carries a user-generated voice, saves it and passes it to the
 * fragment as ready.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.extension.saveVoices
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNix

class DalteNixVoiceAction(
    private val book: UserGenerateDalteNix,
    private val fragment: UserGenerateBookVoiceFragment
) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        // When the book has no voice, nothing is saved and the fragment is not notified.
        book.userGenerateBookVoice?.let {
            saveVoices(listOf(it))
            fragment.onVoiceReady(it)
        }
    }
}
