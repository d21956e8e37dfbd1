/*
 * Accepts a DalteNixVoice and does nothing with it; it is internal, so only this module can use
 * it.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.model.entity.ui.DalteNixVoice

internal class OnVoicePayClickNoOp : (DalteNixVoice) -> Unit {
    override fun invoke(voice: DalteNixVoice) {
        // do nothing
    }
}
