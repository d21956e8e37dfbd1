/*
 * Callback for a finished recording: it ignores the file, type and duration, disables the record
 * button, then has the fragment refresh its recording state.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.skel.media.RecordType
import java.io.File

class RecordCompleteCallback(
    private val fragment: UserGenerateBookVoiceFragment
): Function3<File, RecordType, Long, Unit> {
    override fun invoke(file: File, type: RecordType, time: Long) {
        fragment.recordButton.setRecordable(false)
        fragment.refreshRecordState()
    }
}
