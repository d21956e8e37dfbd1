package ai.ling.lib.skel.utils

import ai.ling.lib.skel.extension.createFileWithParents
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object StreamUtils {

    /**
     * Appends [input] to [file], so a download resumed with a range adds to what is there; closes
     * [input].
     */
    @Throws(IOException::class)
    fun copy(input: InputStream, file: File) {
        input.use { FileOutputStream(file.createFileWithParents(), true).use { out -> it.copyTo(out) } }
    }
}
