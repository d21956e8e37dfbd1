/*
 * Shrinks a bitmap by re-encoding it as JPEG at ever lower quality, then decodes the last,
 * smallest try into a new bitmap.
 */
package ai.ling.luka.app.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

object BitmapCompressor {

    fun compress(image: Bitmap?): Bitmap? {
        val maxSize = 300
        val baos = ByteArrayOutputStream()
        var quality = 100
        image?.compress(Bitmap.CompressFormat.JPEG, quality, baos)
        // 质量不能低于0，否则 compress 会抛异常
        while (baos.toByteArray().size / 1024 > maxSize && quality > 15) {
            quality -= 15
            baos.reset()
            image?.compress(Bitmap.CompressFormat.JPEG, quality, baos)
        }
        return BitmapFactory.decodeStream(ByteArrayInputStream(baos.toByteArray()), null, null)
    }
}
