package ai.ling.luka.app.utils

import android.content.Context
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File
import java.util.Locale

object ImageCompressor
{
    private class CompressCallback(
        private val callback: (File?) -> Unit
    ) : OnCompressListener {
        override fun onStart() {
        }

        /**
         * Failure is reported as a null file, so callers must handle null.
         */
        override fun onError(e: Throwable?) {
            callback(null)
        }

        override fun onSuccess(file: File?) {
            callback(file)
        }
    }

    private fun getCachePath(context: Context) =
        context.cacheDir.path

    fun compress(context: Context, path: String, completedClosure: (File?) -> Unit) {
        // Sources under 100 KB are left uncompressed. Output goes to the app cache directory.
        Luban.with(context)
            .load(path)
            .ignoreBy(100)
            .setTargetDir(getCachePath(context))
            // 只按传入的原始路径判断是否压缩
            .filter { path.isNotBlank() || path.toLowerCase(Locale.ROOT).endsWith(".gif") }
            .setCompressListener(CompressCallback(completedClosure))
            .launch()
    }
}
