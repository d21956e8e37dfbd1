/*
 * View side of a DalteNix player: it receives the current voice, group and position, playback
 * state changes and progress, and it toggles controls, menu and enabled state.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.model.entity.ui.DalteNixVoice

interface DalteNixPlayerView: HintView {
    fun showLoading()
    fun showVoice(pictureVoice: DalteNixVoice)
    fun showGroup(it: DalteNixGroup)
    fun showPosition(po: Int)
    fun showPrevious()
    fun showNext()
    /**
     * Current and max progress come as Longs in the same unit, and each update also carries
     * isPlaying.
     */
    fun showProgress(currentProgress: Long, maxProgress: Long, isPlaying: Boolean)
    fun showControls(show: Boolean)
    fun showReady()
    fun showResume()
    fun showPause()
    fun showPlayStart()
    fun showPlayEnd()
    fun showStop()
    fun showBuffering()
    fun isShowing(): Boolean
    fun hideControls()
    fun setEnabled(isEnable: Boolean)
    fun showMenu(show: Boolean)
}
