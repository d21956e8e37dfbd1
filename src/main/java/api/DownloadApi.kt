/*
 * Retrofit interface streaming a file from any full URL, plus a progress callback type.
 */
package api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * 文件下载：range 为 "bytes=N-"，从第 N 个字节续传
 */
interface DownloadApi {

    @Streaming
    @GET
    fun download(@Url url: String, @Header("Range") range: String): Call<ResponseBody>

    interface DownloadProgressListener {
        fun onProgressUpdate(downloadedSize: Long, totalSize: Long, done: Boolean)
    }
}
