/*
 * A Robolectric shadow that makes YuvImage.compressToJpeg write a real JPEG. It converts the
 * requested rectangle of the NV21 buffer to ARGB pixels and hands them to Bitmap.compress. The
 * @RealObject field gives access to the image's width, height and data.
 */
package ai.ling.luka.app.presenter

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.YuvImage
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import java.io.OutputStream

/** The phone's JPEG encoder of camera frames (NV21), which Robolectric leaves out. */
@Implements(YuvImage::class)
class CameraJpeg {
    @RealObject
    private lateinit var image: YuvImage

    @Implementation
    fun compressToJpeg(rectangle: Rect, quality: Int, stream: OutputStream): Boolean {
        val (w, h, yuv) = Triple(image.width, image.height, image.yuvData)
        val pixels = IntArray(rectangle.width() * rectangle.height()) { i ->
            val (x, y) = rectangle.left + i % rectangle.width() to rectangle.top + i / rectangle.width()
            // NV21 stores the full Y plane, then one interleaved V,U pair per 2x2 block. For
            // example, with width 4 and height 2, pixel (3, 1) reads V at 8 + 0 + 2 = 10 and U at
            // 11.
            val uv = w * h + (y / 2) * w + (x / 2) * 2
            val (c, v, u) = Triple((yuv[y * w + x].toInt() and 255) - 16, (yuv[uv].toInt() and 255) - 128, (yuv[uv + 1].toInt() and 255) - 128)
            // Fixed-point conversion with a Y offset of 16 and chroma offset of 128, each channel
            // clamped to 0..255. For example, Y 235 with neutral chroma gives (298*219+128) shr 8
            // = 255, and Y 16 gives 0.
            Color.rgb(((298 * c + 409 * v + 128) shr 8).coerceIn(0, 255), ((298 * c - 100 * u - 208 * v + 128) shr 8).coerceIn(0, 255), ((298 * c + 516 * u + 128) shr 8).coerceIn(0, 255))
        }
        // Returns whatever Bitmap.compress reports.
        return Bitmap.createBitmap(pixels, rectangle.width(), rectangle.height(), Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, quality, stream)
    }
}
