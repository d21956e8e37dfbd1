/*
 * Times each call through the rest of the chain and logs its method, address, status and elapsed
 * milliseconds.
 */
package network

import ai.ling.lib.skel.extension.Logger2
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request and the status it gets.
 */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val startAt = System.currentTimeMillis()
        // If this throws, nothing is logged.
        val response = chain.proceed(request)
        Logger2.info("${request.method()} ${request.url()} -> ${response.code()} (${System.currentTimeMillis() - startAt} ms)")
        return response
    }
}
