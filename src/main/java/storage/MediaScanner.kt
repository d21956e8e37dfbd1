package storage

import android.content.Context
import android.media.MediaScannerConnection

/**
 * Adds [path] to the media store, then tells [listener].
 */
class MediaScanner(context: Context, path: String, private val listener: ScanListener) {

    interface ScanListener {
        fun onScanFinished()
    }

    init {
        MediaScannerConnection.scanFile(context.applicationContext, arrayOf(path), null) { _, _ ->
            listener.onScanFinished()
        }
    }
}
