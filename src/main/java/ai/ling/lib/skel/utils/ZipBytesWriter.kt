package ai.ling.lib.skel.utils

import java.util.zip.ZipOutputStream

/**
 * Writes the first size bytes of the buffer into the current zip entry.
 */
internal class ZipBytesWriter(private val zos: ZipOutputStream) : (ByteArray, Int) -> Unit {
    override fun invoke(bytes: ByteArray, size: Int) {
        zos.write(bytes, 0 /* off */, size /* len */)
    }
}
