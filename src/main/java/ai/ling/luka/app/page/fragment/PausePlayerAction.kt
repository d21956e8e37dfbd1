/*
 * Page callback that pauses the fragment's player and ignores which page it got.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.model.entity.ui.DalteNixPage

class PausePlayerAction(private val fragment: UserGenerateBookComplianceVoiceFragment) : (DalteNixPage) -> Unit {
    override fun invoke(it: DalteNixPage) {
        this.fragment.player.pause()
    }
}
