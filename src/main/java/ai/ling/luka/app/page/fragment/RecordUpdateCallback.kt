/*
 * Update callback that discards the file, type and time and only asks the fragment to refresh its
 * recording state.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.skel.media.RecordType
import java.io.File

class RecordUpdateCallback(
    private val fragment: UserGenerateBookVoiceFragment
) : Function3<File, RecordType, Long, Unit> {
    override fun invoke(file: File, type: RecordType, time: Long) {
        fragment.refreshRecordState()
    }
}
