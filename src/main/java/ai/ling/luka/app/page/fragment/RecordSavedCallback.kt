/*
 * Forwards the saved recording's absolute path to the fragment; the record type is ignored.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.skel.media.RecordType
import java.io.File

class RecordSavedCallback(
    private val fragment: UserGenerateBookVoiceFragment
) : Function2<File, RecordType, Unit> {
    override fun invoke(audioFile: File, recordType: RecordType) {
        fragment.onRecordFileSaved(audioFile.absolutePath)
    }
}
