package ai.ling.luka.app.extension

import android.graphics.Bitmap
import android.graphics.Canvas
import android.webkit.WebView

/**
 * 使用 WebView 渲染出的可视层位图
 *
 * @param width：要生成的位图宽，如果小于等于 0，则用 WebView 的可视层宽度
 * @param height：要生成的位图高，如果小于等于 0，则用 WebView 的可视层高度
 */
fun WebView.captureBitmap(width: Int, height: Int): Bitmap? {
    val viewWidth = this.width
    val viewHeight = this.height

    if (viewWidth <= 0 || viewHeight <= 0) {
        return null
    }
    val bitmap = Bitmap.createBitmap(
        if (width <= 0) viewWidth else width,
        if (height <= 0) viewHeight else height,
        Bitmap.Config.RGB_565
    )
    this.draw(Canvas(bitmap))
    return bitmap
}
