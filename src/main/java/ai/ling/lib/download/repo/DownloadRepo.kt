/*
 * Starts a resumable HTTP download of one URL into a local file. The request asks for bytes from
 * the file's current length onward, through a Retrofit client whose factory gets the progress
 * listener. The enqueued callback reads the full size from Content-Range or Content-Length. If the
 * file already has that length it reports an error; otherwise it reports the start and copies the
 * body on a background thread. A 416 reply deletes the file and restarts from byte zero, and other
 * failures go to onError.
 */
package ai.ling.lib.download.repo

import ai.ling.lib.skel.extension.Logger2
import ai.ling.lib.skel.extension.deleteRecursive
import ai.ling.lib.skel.extension.getReadableMessage
import ai.ling.lib.skel.utils.StreamUtils
import api.DownloadApi
import app.constants.StatusCodes
import app.error.DownloadStarted
import app.error.ErrorMsg
import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException
import network.HttpClients
import network.ProgressClientFactory
import network.ResultCallback
import okhttp3.ResponseBody
import org.jetbrains.anko.doAsync
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object DownloadRepo {
    private const val RETRY_LIMIT = 3

    fun downloadFile(
        fileUrl: String, writeTo: File, responseListener: ResultCallback<DownloadStarted>,
        progressListener: DownloadApi.DownloadProgressListener
    ) {
        // The Range header is open-ended, so an existing 1024-byte file gives "bytes=1024-" and a
        // missing file gives "bytes=0-".
        HttpClients.getRetrofit(ProgressClientFactory(progressListener))
            .create(DownloadApi::class.java).download(
                fileUrl,
                "bytes=" + (if (writeTo.exists()) writeTo.length() else 0L) + '-'
            )
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // Transport failures use requestFailedCode. A null throwable message is reported
                    // as the literal text "null".
                    responseListener.onError(
                        ErrorMsg(
                            StatusCodes.requestFailedCode(),
                            if (t.message != null) t.message!! else "null"
                        )
                    )
                }

                // Retrofit counts any 2xx as successful, so both a full 200 reply and a partial
                // 206 reply take the first branch.
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    if (response.isSuccessful) {
                        val contentRangeS: String? =
                            response.headers()["Content-Range"]
                        // Content-Range has the form "bytes start-end/total", so "bytes
                        // 1024-4095/4096" yields 4096. Without that header Content-Length is used,
                        // and -1 if that is missing too.
                        val realTotalSize: Long = if (contentRangeS != null && contentRangeS.length > 0) {
                            contentRangeS.split("/")[1].toLong()
                        } else {
                            response.headers()["Content-Length"]?.toLong() ?: -1L
                        }
                        Logger2.debug(
                            this,
                            "realTotalSize = $realTotalSize; downloaded size = ${writeTo.length()}"
                        )
                        // A local file already at full size goes to onError with alreadyDownloadedCode, not
                        // to onResponse, and the body is never read.
                        if (writeTo.exists() && writeTo.length() == realTotalSize) {
                            responseListener.onError(
                                ErrorMsg(StatusCodes.alreadyDownloadedCode(), "文件已经下载")
                            )
                            return
                        }

                        // onResponse only signals that the copy has started. Copy failures arrive
                        // later through onError from a background thread.
                        responseListener.onResponse(DownloadStarted())
                        // Only IOException is turned into onError here, and no further callback
                        // follows a copy that completes.
                        doAsync {
                            try {
                                StreamUtils.copy(response.body()!!.byteStream(), writeTo)
                            } catch (e: IOException) {
                                // Timeouts get timeoutCode. Other I/O failures get requestFailedCode,
                                // the same as request failures.
                                if (e is SocketTimeoutException) {
                                    responseListener.onError(
                                        ErrorMsg(StatusCodes.timeoutCode(), "网络超时")
                                    )
                                } else {
                                    responseListener.onError(
                                        ErrorMsg(
                                            StatusCodes.requestFailedCode(),
                                            e.getReadableMessage()
                                        )
                                    )
                                }
                            }
                        }

                        return
                    } else {
                        // On 416 (Range Not Satisfiable) the file is deleted and the download
                        // restarts with the same listeners, now asking for bytes=0-. If deletion
                        // returns false, no callback fires.
                        if (response.code() == 416) {
                            if (writeTo.deleteRecursive()) {
                                downloadFile(fileUrl, writeTo, responseListener, progressListener)
                            }
                        } else {
                            // Other HTTP errors pass the raw status code and reason phrase to
                            // onError.
                            responseListener.onError(
                                ErrorMsg(response.code(), response.message())
                            )
                        }
                    }
                }
            })
    }
}
