/*
 * Marks a voice as PLAYING and then tells its item view through onVoiceStartPlay.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.model.entity.ui.DalteNixVoice
import ai.ling.luka.app.model.entity.ui.PlayStatus

private class DalteNixVoicePlayingClick(
    private val voice: DalteNixVoice,
    private val view: DalteNixModeLayout.DalteNixVoiceItemView
) : () -> Unit {
    override fun invoke() {
        // The status is set first, so the callback receives a voice already marked PLAYING.
        voice.playStatus = PlayStatus.PLAYING
        view.onVoiceStartPlay(voice)
    }
}
