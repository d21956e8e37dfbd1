/*
 * A function taking a Context that holds a reporter and one update's sizes and done flag; invoking
 * it does nothing.
 */
package ai.ling.lib.download

import android.content.Context

internal class DownloadProgressReporterUpdate(
    private val owner: DownloadProgressReporter,
    private val downloadedSize: Long,
    private val totalSize: Long,
    private val done: Boolean
) : (Context) -> Unit {
    override fun invoke(context: Context) {
    }
}
