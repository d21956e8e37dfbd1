/*
 * A function taking a Context that holds a sink and one update's sizes and done flag; invoking it
 * does nothing.
 */
package ai.ling.lib.download

import android.content.Context

internal class DownloadProgressSinkUpdate(
    private val owner: DownloadProgressSink,
    private val downloadedSize: Long,
    private val totalSize: Long,
    private val done: Boolean
) : (Context) -> Unit {
    override fun invoke(context: Context) {
    }
}
