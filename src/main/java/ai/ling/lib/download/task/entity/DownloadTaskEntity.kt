package ai.ling.lib.download.task.entity

import ai.ling.lib.download.task.DownloadTask2
import java.io.File

/**
 * What to download and where: [url] into [cacheDir]/[fileName]; [progressCallback] hears the
 * percentage done.
 */
class DownloadTaskEntity(
    val url: String,
    val cacheDir: File,
    var fileName: String,
    val listener: DownloadTask2.Listener?,
    val progressCallback: (Int) -> Unit = {}
)
