/*
 * Switches an ImageView between grayscale and normal colour by setting a saturation colour filter.
 */
package ai.ling.luka.app.extension

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.widget.ImageView

fun ImageView.setGrayscale(isGray: Boolean = true) {
    val matrix = ColorMatrix()
    // 设置饱和度
    if (isGray) {
        matrix.setSaturation(0f)
    } else {
        // A saturation of 1 leaves the colours unchanged, but a filter is still set and replaces
        // any earlier one.
        matrix.setSaturation(1f)
    }
    // 通过饱和度设置颜色矩阵
    colorFilter = ColorMatrixColorFilter(matrix)
}
