/*
 * Downloads one URL into a file under the entity's cache directory, checking inputs first and
 * delivering every listener and progress call through the main-thread Handler. Start and error
 * results arrive through the ResultCallback given to DownloadRepo, and progress arrives through
 * the DownloadApi listener; stop interrupts whichever thread last reported progress, so it has no
 * effect before the first progress update.
 */
package ai.ling.luka.app.utils

import ai.ling.lib.download.repo.DownloadRepo
import ai.ling.lib.download.task.DownloadTask2
import ai.ling.lib.download.task.entity.DownloadTaskEntity
import ai.ling.lib.download.task.exception.DownloadTaskException
import android.os.Handler
import android.os.Looper
import app.error.DownloadStarted
import app.error.ErrorMsg
import network.ResultCallback
import api.DownloadApi
import java.io.File
import java.util.UUID

/**
 * 下载任务：下载前删除同名文件，进度变化时才回调进度，下载完成后只回调一次 onFinish
 */
class DownloadFullTask(val downloadInfo: DownloadTaskEntity) : DownloadTask2 {

    /**
     * Built on the main Looper, so every listener and progressCallback call runs on the UI thread,
     * whatever thread execute or the download callbacks use.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private var downloadThread: Thread? = null
    private var tag: String = ""
    /**
     * Set when onFinish fires and never reset, so the same instance never reports finish a second
     * time.
     */
    private var finished: Boolean = false

    private fun postToMainHandler(action: () -> Unit) {
        mainHandler.post { action() }
    }

    override fun execute() {
        // Each check below posts one onError and returns without starting a request.
        if (downloadInfo.url.isEmpty()) {
            postToMainHandler {
                downloadInfo.listener?.onError(DownloadTaskException("downloadUrl can not be empty."))
            }
            return
        }

        if (downloadInfo.cacheDir.isFile) {
            postToMainHandler {
                downloadInfo.listener?.onError(DownloadTaskException("cacheDir can not be file"))
            }
            return
        }

        if (!downloadInfo.cacheDir.exists()) {
            if (!downloadInfo.cacheDir.mkdirs()) {
                postToMainHandler {
                    downloadInfo.listener?.onError(
                        DownloadTaskException(
                            "can not create dir: ${downloadInfo.cacheDir.absolutePath}"
                        )
                    )
                }
                return
            }
        }

        if (downloadInfo.fileName.isEmpty()) {
            // The generated name is written back into the entity, so callers can read it to locate
            // the file.
            downloadInfo.fileName = UUID.randomUUID().toString()
        }

        val file = File(downloadInfo.cacheDir, downloadInfo.fileName)
        if (file.exists()) {
            if (!file.delete()) {
                postToMainHandler {
                    downloadInfo.listener?.onError(
                        DownloadTaskException("can not delete file: ${file.absolutePath}")
                    )
                }
                return
            }
        }

        // oldPercent starts at 0, so a first update that truncates to 0 percent is not reported.
        var oldPercent = 0
        var downloadedSize = file.length()
        DownloadRepo.downloadFile(downloadInfo.url, file, object : ResultCallback<DownloadStarted> {
            override fun onError(errorMsg: ErrorMsg) {
                postToMainHandler {
                    downloadInfo.listener?.onError(DownloadTaskException(errorMsg.errorMsg))
                }
            }

            override fun onResponse(responseData: DownloadStarted) {
                postToMainHandler {
                    downloadInfo.listener?.onStart()
                }
            }

        }, object : DownloadApi.DownloadProgressListener {
            override fun onProgressUpdate(downloadedBytes: Long, totalBytes: Long, done: Boolean) {
                downloadThread = Thread.currentThread()
                postToMainHandler {
                    val currentSize = downloadedBytes + downloadedSize
                    val totalSize = totalBytes + downloadedSize
                    // Example: 2,500 of 10,000 bytes gives 0.25 * 100 = 25; the Int conversion
                    // truncates, so 99.9 percent reports as 99.
                    val percent = calculatePercent(currentSize, totalSize)
                    if (oldPercent != percent) {
                        oldPercent = percent
                        downloadInfo.progressCallback.invoke(percent)
                    }
                    // Completion needs both the done flag and an existing file; with done but no
                    // file, onFinish is not called.
                    if (file.exists() && done) {
                        oldPercent = 0
                        downloadedSize = 0
                        // 下载完成
                        if (!finished) {
                            finished = true
                            downloadInfo.listener?.onFinish()
                        }
                    }
                }
            }
        })
    }

    override fun run() {
        DownloadTask2.Runner.run(this)
    }

    override fun stop() {
        downloadThread?.interrupt()
    }

    override fun getUrl(): String {
        return downloadInfo.url
    }

    private fun calculatePercent(currentSize: Long, totalSize: Long): Int {
        // Float division means a zero totalSize never throws; 0 of 0 gives NaN, which toInt turns
        // into 0.
        return (currentSize / totalSize.toFloat() * 100).toInt()
    }

}
