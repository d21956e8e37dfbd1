/*
 * Background task body that deletes the temporary file, then posts RecordStartRunnable for that
 * file to the UI thread.
 */
package ai.ling.luka.app.page.fragment

import org.jetbrains.anko.AnkoAsyncContext
import java.io.File

internal class StartRecordAsync(private val tempFile: File, private val fragment: UserGenerateBookVoiceFragment) : Function1<AnkoAsyncContext<UserGenerateBookVoiceFragment>, Unit> {
    override fun invoke(asyncContext: AnkoAsyncContext<UserGenerateBookVoiceFragment>) {
        tempFile.delete()
        // The view model and layout updates are posted to the UI thread, and requireActivity
        // throws if the fragment is detached.
        fragment.requireActivity().runOnUiThread(RecordStartRunnable(fragment, tempFile))
    }
}
