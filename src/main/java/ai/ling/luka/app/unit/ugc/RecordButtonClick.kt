/*
 * Record button click handler that ignores taps within progressIntervalMs of the last accepted
 * tap, then acts according to the fragment's current state.
 */
package ai.ling.luka.app.unit.ugc

import android.view.View

class RecordButtonClick(private val ui: RecordFragmentUi) : (View?) -> Unit {
    override fun invoke(view: View?) {
        // If the interval were 500 ms, a tap 300 ms after the last accepted one would return here.
        if (System.currentTimeMillis() - ui.fragment.startTimeMillis < ui.fragment.progressIntervalMs) return
        ui.fragment.startTimeMillis = System.currentTimeMillis()
        // A state matching none of the four branches does nothing.
        when (ui.fragment.currentState) {
            ui.fragment.stateIdle    -> ui.fragment.savePageRecording()
            ui.fragment.stateRecording -> ui.fragment.pauseRecording()
            ui.fragment.stateStopped -> ui.fragment.startPlaybackFrom()
            ui.fragment.statePlaying -> ui.fragment.stopPlayback()
        }
    }
}
