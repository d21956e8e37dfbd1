/*
 * Accepts a DalteNixVoice and a String and ignores both; it fits any (DalteNixVoice, String) ->
 * Unit slot.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.model.entity.ui.DalteNixVoice

class PlayWithLukaClickNoOp : (DalteNixVoice, String) -> Unit {
    override fun invoke(voice: DalteNixVoice, s: String) {
        // do nothing
    }
}
