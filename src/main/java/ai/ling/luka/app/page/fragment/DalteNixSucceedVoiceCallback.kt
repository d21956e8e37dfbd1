/*
 * On success, saves the book's voice locally before the fragment sets it up; a book without a
 * voice is ignored.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.extension.saveVoices
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNix

class DalteNixSucceedVoiceCallback(
    private val book: UserGenerateDalteNix,
    private val fragment: UserGenerateBookComplianceVoiceFragment
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        book.userGenerateBookVoice?.let {
            saveVoices(listOf(it))
            fragment.setupVoice(it)
        }
    }

}
