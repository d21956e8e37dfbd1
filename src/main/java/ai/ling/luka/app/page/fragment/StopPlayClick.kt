package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.model.entity.ui.DalteNixPage

internal class StopPlayClick(private val fragment: UserGenerateBookVoiceFragment) : Function1<DalteNixPage, Unit> {
    override fun invoke(page: DalteNixPage) {
        // Stops unconditionally, unlike StopPlayOnPageChange, which checks isPlaying first.
        fragment.player.stop()
    }
}
