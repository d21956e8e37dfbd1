/*
 * Callback that stops the fragment's player, but only while the player reports isPlaying.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.model.entity.ui.DalteNixPage

internal class StopPlayOnPageChange(private val fragment: UserGenerateBookVoiceFragment) :
    Function1<DalteNixPage, Unit> {
    override fun invoke(page: DalteNixPage) {
        if (fragment.player.isPlaying) {
            fragment.player.stop()
        }
    }
}
