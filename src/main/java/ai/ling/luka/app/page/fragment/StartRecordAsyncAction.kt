/*
 * Runs in an Anko async context: it deletes the temporary file, then schedules StartRecordUiTask
 * on the activity's UI thread.
 */
package ai.ling.luka.app.page.fragment

import java.io.File

import org.jetbrains.anko.AnkoAsyncContext

class StartRecordAsyncAction(private val tempFile: File, private val fragment: UserGenerateBookComplianceVoiceFragment) :  (AnkoAsyncContext<UserGenerateBookComplianceVoiceFragment>) -> Unit {
    override fun invoke(asyncContext: AnkoAsyncContext<UserGenerateBookComplianceVoiceFragment>) {
        this.tempFile.delete()
        // requireActivity throws if the fragment is already detached.
        this.fragment.requireActivity().runOnUiThread(StartRecordUiTask(fragment))
    }
}
