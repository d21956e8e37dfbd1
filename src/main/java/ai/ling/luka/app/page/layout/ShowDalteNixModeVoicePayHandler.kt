/*
 * Forwards a voice to the layout's onVoicePayClick; the handler adds no checks of its own.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.model.entity.ui.DalteNixVoice

class ShowDalteNixModeVoicePayHandler (private val layout: DalteNixModeLayout) :((DalteNixVoice) -> Unit) {
    override fun invoke(voice: DalteNixVoice) {
        layout.onVoicePayClick(voice)
    }
}
