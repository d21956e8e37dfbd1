/*
 * A singleton function object that takes a voice list and a nullable voice, so it fits wherever
 * this play callback type is expected.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.model.entity.ui.ListenDalteNixVoice

/**
 * Default play click handler; does nothing.
 */
internal object PlayWithLukaClickCallback: (List<ListenDalteNixVoice>, ListenDalteNixVoice?) -> Unit{
    override fun invoke(voices: List<ListenDalteNixVoice>, voice: ListenDalteNixVoice?) {

    }
}
