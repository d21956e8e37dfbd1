/*
 * Converts bitmaps to NV21 (YUV420 semi-planar) byte arrays, checks nickname and password lengths,
 * and appends an x-oss-process resize query to image URLs. bitmapToYuv420sp trims the bitmap to
 * even dimensions, reads its ARGB pixels and passes them to argbToYuv420sp. That function writes
 * the full Y plane first and then the interleaved V/U pairs after frameSize. The three URL
 * functions differ only in the resize spec they append, and each returns its input unchanged when
 * it cannot be parsed as a URL.
 */
package ai.ling.luka.app.extension

import android.graphics.Bitmap
import java.net.MalformedURLException
import java.net.URL

fun argbToYuv420sp(yuv420sp: ByteArray , argb: IntArray , width: Int , height: Int) {
    val frameSize = width * height
    var yIndex = 0
    var uvIndex = frameSize
    var R: Int
    var G: Int
    var B: Int
    var Y: Int
    var U: Int
    var V: Int
    var index = 0
    for (j in 0 until height) {
        for (i in 0 until width) {
            // Infix and and shr share one precedence and associate left, so each line masks a
            // channel first and then shifts it down.
            R = argb[index] and 0xff0000 shr 16
            G = argb[index] and 0xff00 shr 8
            B = argb[index] and 0xff shr 0

            // well known RGB to YUV algorithm
            Y = (66 * R + 129 * G + 25 * B + 128 shr 8) + 16
            // Here shr binds looser than +, so 128 is added before the shift. For white
            // (255,255,255) this gives Y = (56100+128) shr 8 + 16 = 235, and U = V = 128.
            U = (-38 * R - 74 * G + 112 * B + 128 shr 8) + 128
            V = (112 * R - 94 * G - 18 * B + 128 shr 8) + 128

            // NV21 has a plane of Y and interleaved planes of VU each sampled by a factor of 2
            //    meaning for every 4 Y pixels there are 1 V and 1 U.  Note the sampling is every other
            //    pixel AND every other scanline.
            yuv420sp[yIndex++] = (if (Y < 0) 0 else if (Y > 255) 255 else Y).toByte()
            // Chroma is written for even rows and even indexes only. With an even width, index
            // parity matches column parity. For a 4x2 image this yields 2 V/U pairs, so 8 + 4 = 12
            // bytes, which is 4*2*3/2.
            if (j % 2 == 0 && index % 2 == 0) {
                yuv420sp[uvIndex++] = (if (V < 0) 0 else if (V > 255) 255 else V).toByte()
                yuv420sp[uvIndex++] = (if (U < 0) 0 else if (U > 255) 255 else U).toByte()
            }
            index ++
        }
    }
}

fun CharSequence.isValidNickname(): Boolean {
    // The nickname must not be blank and must have 2 to 16 characters.
    return !isBlank() && (2 <= length && length < 17)
}

fun CharSequence.isValidPassword():Boolean{
    val password = this
    // The password length must be 6 to 20, and blanks are allowed.
    return 6 <= password.length && password.length < 21
}
fun CharSequence.resizeImageUrlHeight(desiredHeight: Int): CharSequence {
    var imgUrl = this
    try {
        val url = URL(this.toString())
        if (url.query != null) {
            if (url.ref == null)
                imgUrl = "$imgUrl&x-oss-process=image/resize,h_$desiredHeight"
            else {
                imgUrl = imgUrl.removeSuffix("#${url.ref}"
                ).toString() + "&x-oss-process=image/resize,h_$desiredHeight#${url.ref}"
            }
        } else {
            if (url.ref == null)
                imgUrl = "$imgUrl?x-oss-process=image/resize,h_$desiredHeight"
            else {
                imgUrl = imgUrl.removeSuffix("#${url.ref}"
                ).toString() + "?x-oss-process=image/resize,h_$desiredHeight#${url.ref}"
            }
        }
    } catch (e: MalformedURLException) {
        e.printStackTrace()
    }
    return imgUrl
}

fun CharSequence.resizeImageUrlWidth(desiredWidth: Int): CharSequence {
    var imgUrl = this
    try {
        val url = URL(this.toString())
        if (url.query != null) {
            if (url.ref == null)
                imgUrl = "$imgUrl&x-oss-process=image/resize,w_$desiredWidth"
            else {
                imgUrl = imgUrl.removeSuffix("#${url.ref}"
                ).toString() + "&x-oss-process=image/resize,w_$desiredWidth#${url.ref}"
            }
        } else {
            if (url.ref == null)
                imgUrl = "$imgUrl?x-oss-process=image/resize,w_$desiredWidth"
            else {
                imgUrl = imgUrl.removeSuffix("#${url.ref}"
                ).toString() + "?x-oss-process=image/resize,w_$desiredWidth#${url.ref}"
            }
        }
    } catch (e: MalformedURLException) {
        e.printStackTrace()
    }
    return imgUrl
}


fun CharSequence.resizeImageUrl(desiredWidth: Int, height: Int): CharSequence {
    var imgUrl = this
    try {
        val url = URL(this.toString())
        if (url.query != null) {
            if (url.ref == null)
                imgUrl = "$imgUrl&x-oss-process=image/resize,h_$height,w_$desiredWidth"
            else {
                // Only the branches that carry a fragment add m_lfit to the resize spec.
                imgUrl = imgUrl.removeSuffix("#${url.ref}"
                ).toString() + "&x-oss-process=image/resize,m_lfit,h_$height,w_$desiredWidth#${url.ref}"
            }
        } else {
            if (url.ref == null)
                imgUrl = "$imgUrl?x-oss-process=image/resize,h_$height,w_$desiredWidth"
            else {
                imgUrl = imgUrl.removeSuffix("#${url.ref}"
                ).toString() + "?x-oss-process=image/resize,m_lfit,h_$height,w_$desiredWidth#${url.ref}"
            }
        }
    } catch (e: MalformedURLException) {
        e.printStackTrace()
    }
    return imgUrl
}

fun Bitmap.bitmapToYuv420sp(): ByteArray {
    val oWidth = width
    val oHeight = height

    // Odd sizes lose their last column or row, because NV21 samples chroma in 2x2 blocks. A 5x3
    // bitmap is read as its top-left 4x2 pixels.
    val width = if (oWidth % 2 == 0) oWidth else oWidth - 1
    val height = if (oHeight % 2 == 0) oHeight else oHeight - 1

    val argb = IntArray(width * height)
    getPixels(argb , 0 , width , 0 , 0 , width , height)
    val yuv420sp = ByteArray(width * height * 3 / 2)
    argbToYuv420sp(yuv420sp , argb , width , height)
    return yuv420sp
}

/**
 * The image helpers above under the name their callers use: `ImageUtils.x(...)`
 */
object ImageUtils {
    /**
     * Each member forwards to the matching extension function above.
     */
    fun resizeImageUrl(url: CharSequence, desiredWidth: Int, height: Int) = url.resizeImageUrl(desiredWidth, height)

    fun resizeImageUrlWidth(url: CharSequence, desiredWidth: Int) = url.resizeImageUrlWidth(desiredWidth)

    fun bitmapToYuv420sp(bitmap: Bitmap) = bitmap.bitmapToYuv420sp()
}
