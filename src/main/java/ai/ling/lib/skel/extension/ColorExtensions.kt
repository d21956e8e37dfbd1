/*
 * Sets or scales the alpha byte of packed ARGB ints while masking off the old one with 0x00FFFFFF;
 * e.g. withAlpha(color, 0.5f) gives alpha 0x7F (127). The top-level functions forward to
 * ColorExtensions.
 */
package ai.ling.lib.skel.extension

/**
 * 颜色的透明度处理
 */
object ColorExtensions {

    /**
     * 以 alpha（0..1）替换颜色的透明度
     */
    fun withAlpha(color: Int, alpha: Float): Int = (color and 0x00FFFFFF) or ((0xFF * alpha).toInt() shl 24)

    /**
     * 按 factor 缩放颜色原有的透明度
     */
    fun adjustAlpha(color: Int, factor: Float): Int =
        (color and 0x00FFFFFF) or ((color ushr 24) * factor).toInt().shl(24)
}

fun withAlpha(color: Int, alpha: Float) = ColorExtensions.withAlpha(color, alpha)

/**
 * JvmName avoids a JVM signature clash with the top-level withAlpha(Int, Float) above, which
 * compiles to the same static method.
 */
@JvmName("intWithAlpha")
fun Int.withAlpha(alpha: Float) = ColorExtensions.withAlpha(this, alpha)

fun colorWithAlpha(color: Int, alpha: Float) = ColorExtensions.withAlpha(color, alpha)

fun Int.adjustAlpha(factor: Float) = ColorExtensions.adjustAlpha(this, factor)
