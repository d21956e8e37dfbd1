/*
 * Click callback for voice payment whose invoke performs no action.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.model.entity.ui.DalteNixVoice

object VoicePayClickHandler : ((DalteNixVoice) -> Unit) {
    override fun invoke(voice: DalteNixVoice) {

    }

}
