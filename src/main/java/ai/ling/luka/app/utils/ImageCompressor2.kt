package ai.ling.luka.app.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

object ImageCompressor2 {

    fun compress(image: Bitmap?): Bitmap? {
        val maxSize = 300
        val baos = ByteArrayOutputStream()
        var options = 100
        image?.compress(Bitmap.CompressFormat.JPEG, options, baos)
        // 质量不能低于0，否则 compress 会抛异常
        while (baos.toByteArray().size / 1024 > maxSize && options > 15) {
            options -= 15
            baos.reset()
            image?.compress(Bitmap.CompressFormat.JPEG, options, baos)
        }
        val isBm = ByteArrayInputStream(baos.toByteArray())
        return BitmapFactory.decodeStream(isBm, null, null)
    }
}
