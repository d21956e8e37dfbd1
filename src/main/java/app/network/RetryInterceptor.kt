package app.network

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends a request again when it fails on the way (an [IOException]), up to [maxRetry] more times;
 * the last failure goes to the caller.
 */
class RetryInterceptor(private val maxRetry: Int = 2) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var retry = 0
        while (true) {
            try {
                return chain.proceed(chain.request())
            } catch (e: IOException) {
                if (retry++ >= maxRetry || chain.call().isCanceled()) {
                    throw e
                }
            }
        }
    }
}
