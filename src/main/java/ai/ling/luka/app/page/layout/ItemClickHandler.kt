/*
 * Click callback for a voice item whose invoke performs no action.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.model.entity.ui.DalteNixVoice

object ItemClickHandler : ((DalteNixVoice) -> Unit) {
    override fun invoke(voice: DalteNixVoice) {

    }
}
