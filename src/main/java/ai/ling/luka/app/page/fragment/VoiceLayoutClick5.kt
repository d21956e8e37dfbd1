package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.model.entity.ui.DalteNixPage

internal class VoiceLayoutClick5(private val fragment: UserGenerateBookVoiceFragment) : Function1<DalteNixPage, Unit> {
    override fun invoke(p1: DalteNixPage) {
        // Stops unconditionally, unlike VoiceLayoutClick6, which checks isPlaying first.
        fragment.player.stop()
    }
}
