/*
 * Callback taking a voice and hint text whose invoke performs no action.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.model.entity.ui.DalteNixVoice

object PlayWithLukaClickHandler : ((DalteNixVoice, String) -> Unit) {
    override fun invoke(voice: DalteNixVoice, hint: String) {

    }
}
