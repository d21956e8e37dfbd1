/*
 * Accepts a DalteNixVoice and does nothing with it; it fits any (DalteNixVoice) -> Unit slot.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.model.entity.ui.DalteNixVoice

class OnVoicePlayErrorNoOp : (DalteNixVoice) -> Unit {
    override fun invoke(voice: DalteNixVoice) {
        // do nothing
    }
}
