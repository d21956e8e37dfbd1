/*
 * UI-thread step that names the voice after the file, without its extension, and sets the layout
 * to RECORDING.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.model.entity.ui.RecordStatus
import java.io.File

internal class RecordStartRunnable(private val fragment: UserGenerateBookVoiceFragment, private val file: File) : Runnable {
    override fun run() {
        fragment.viewModel.setVoiceName(file.nameWithoutExtension)
        fragment.layout.recordStatus = RecordStatus.RECORDING
    }
}
