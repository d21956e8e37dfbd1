package naming

import android.net.Uri

object FileNameUtil {

    /**
     * The last path segment of [url] without its extension, e.g. "cover" for ".../cover.png?x=1".
     */
    @JvmStatic
    fun fromUrl(url: String): String {
        val segment = Uri.parse(url).lastPathSegment
        require(!segment.isNullOrBlank()) { "no file name in $url" }
        return segment.substringBeforeLast('.')
    }
}
