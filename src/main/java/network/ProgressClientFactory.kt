/*
 * Builds OkHttp clients whose network interceptor swaps each response body for a wrapper. As the
 * caller reads the wrapper, its forwarding source adds up the bytes and reports the running total,
 * the full length and whether the end was reached.
 */
package network

import api.DownloadApi
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 * Makes clients whose response bodies report to [listener] how many of their bytes have been read.
 */
class ProgressClientFactory(private val listener: DownloadApi.DownloadProgressListener) {

    fun create(): OkHttpClient = OkHttpClient.Builder()
        .addNetworkInterceptor { chain ->
            val response = chain.proceed(chain.request())
            response.newBuilder().body(ProgressResponseBody(response.body()!!, listener)).build()
        }
        .build()

    private class ProgressResponseBody(
        private val body: ResponseBody,
        private val listener: DownloadApi.DownloadProgressListener
    ) : ResponseBody() {

        // Lazy, so every source() call returns the same wrapped source and the running total is
        // never reset.
        private val source: BufferedSource by lazy {
            object : ForwardingSource(body.source()) {
                var read = 0L
                override fun read(sink: Buffer, byteCount: Long): Long {
                    val count = super.read(sink, byteCount)
                    if (count != -1L) read += count
                    // Runs on every read, including the last one that returns -1. contentLength is
                    // -1 when the response gave no length.
                    listener.onProgressUpdate(read, body.contentLength(), count == -1L)
                    return count
                }
            }.buffer()
        }

        override fun contentType(): MediaType? = body.contentType()

        override fun contentLength(): Long = body.contentLength()

        override fun source(): BufferedSource = source
    }
}
