/*
 * Routes a voice and its hint text straight to the layout's playWithLukaClick, adding no logic of
 * its own.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.model.entity.ui.DalteNixVoice

class ShowDalteNixModeHintHandler (private val layout: DalteNixModeLayout)  : ((DalteNixVoice, String) -> Unit) {
    override fun invoke(voice: DalteNixVoice, hint: String) {
        layout.playWithLukaClick(voice, hint)
    }
}
