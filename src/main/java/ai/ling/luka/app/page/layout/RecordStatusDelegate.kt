package ai.ling.luka.app.page.layout

import ai.ling.luka.app.model.entity.ui.RecordStatus
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Shows the recording area that matches the new status whenever it changes: the record button
 * (IDLE), the recording animation (RECORDING), the play button (FINISHED) or the pause button
 * (PLAYING).
 */
class RecordStatusDelegate(initialValue: RecordStatus,
                           private val layout: UserGenerateBookVoiceLayout) : ObservableProperty<RecordStatus>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: RecordStatus, newValue: RecordStatus) {
        when (newValue) {
            RecordStatus.IDLE -> layout.showPlayback()
            RecordStatus.RECORDING -> layout.showRecordingState()
            RecordStatus.FINISHED -> layout.showIdleState()
            RecordStatus.PLAYING -> layout.showPlayButton()
        }
    }
}
