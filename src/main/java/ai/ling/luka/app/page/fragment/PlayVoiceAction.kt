/*
 * Loads the page's latest voice file into the fragment's player, sets the player's status, and
 * copies the player's duration to the layout.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.extension.getLatestVoicePath
import ai.ling.luka.app.model.entity.ui.DalteNixPage
import ai.ling.luka.app.page.layout.UserGenerateBookComplianceVoiceLayout

class PlayVoiceAction(private val fragment: UserGenerateBookComplianceVoiceFragment, private val layout: UserGenerateBookComplianceVoiceLayout): (DalteNixPage) -> Unit {
    override fun invoke(it: DalteNixPage) {
        this.fragment.player.load(getLatestVoicePath(it))
        this.fragment.player.setStatus(3)
        // The duration is read after load, so it belongs to the newly loaded voice.
        this.layout.duration = this.fragment.player.duration()
    }
}
