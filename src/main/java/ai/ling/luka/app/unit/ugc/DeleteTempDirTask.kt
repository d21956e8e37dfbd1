/*
 * Deletes a temp directory off the main thread. It reinitialises the fragment's recorder on the UI
 * thread only if the deletion fully succeeded, and only logs a failure.
 */
package ai.ling.luka.app.unit.ugc

import ai.ling.lib.skel.extension.Logger2 as Logger
import org.jetbrains.anko.doAsync
import java.io.File

class DeleteTempDirTask(
    private val fragment: RecordFragment, private val tempDir: File
) : () -> Unit {
    override fun invoke() {
        fragment.doAsync {
            val success = tempDir.deleteRecursively()
            if (success) {
                // A detached fragment has no activity, so the recorder is then not reinitialised.
                fragment.activity?.runOnUiThread {
                    fragment.initRecorder()
                }
            } else {
                Logger.error("delete ${tempDir.absolutePath} failed")
            }
        }
    }
}
