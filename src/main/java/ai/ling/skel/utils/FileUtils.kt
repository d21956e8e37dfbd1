package ai.ling.skel.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File

object FileUtils {

    /**
     * The file behind [uri]: the file itself for a file uri, else a copy in the cache directory.
     * Null when it cannot be read.
     */
    fun getFile(context: Context, resolver: ContentResolver, uri: Uri): File? {
        if (uri.scheme == ContentResolver.SCHEME_FILE) {
            return uri.path?.let { File(it) }?.takeIf { it.exists() }
        }
        return try {
            val copy = File(context.cacheDir, "picked_" + System.currentTimeMillis())
            resolver.openInputStream(uri)?.use { input ->
                copy.outputStream().use { input.copyTo(it) }
            } ?: return null
            copy
        } catch (e: Exception) {
            null
        }
    }
}
