package app.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the client's headers (language, time zone, device type, app version and, on the token
 * client, Authorization) on every request.
 */
class SignatureInterceptor(private val headers: Map<String, String>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        headers.forEach { (name, value) -> builder.header(name, value) }
        return chain.proceed(builder.build())
    }
}
