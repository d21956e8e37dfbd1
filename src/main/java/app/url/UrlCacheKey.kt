package app.url

import android.net.Uri
import com.bumptech.glide.load.model.GlideUrl

class UrlCacheKey(private val url: String) : GlideUrl(url) {

    // Host, path and the timestamp, x-oss-process and md5 query values; other query parameters don't change the key.
    private fun buildCacheKey(): String {
        return try {
            val uri = Uri.parse(url)
            StringBuilder().let {
                it.append(uri.host)
                it.append(uri.path)
                // A missing parameter adds nothing, so an absent value and an empty value give the
                // same key.
                it.append(uri.getQueryParameter("timestamp") ?: "")
                it.append(uri.getQueryParameter("x-oss-process") ?: "")
                it.append(uri.getQueryParameter("md5") ?: "")
            }.toString()
        } catch (ignore: Exception) {
            // Any parse failure falls back to the whole url as the key.
            url
        }
    }

    override fun getCacheKey(): String = buildCacheKey()
}
