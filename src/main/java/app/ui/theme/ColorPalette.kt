/*
 * Parses a set of fixed colours once, when the object is first used. Primary, secondary, text,
 * hint, title and background colours are forwarded to ThemeColors through getters, read at each
 * call. Many functions are alternate names for these values or for toColorInt, which relies on
 * Android's Color.parseColor and so throws IllegalArgumentException on a string it cannot parse.
 * withAlpha rebuilds a colour with a new alpha byte.
 */
package app.ui.theme

import android.graphics.Color

object ColorPalette {
  val instance: ColorPalette get() = this

  /**
   * Each plain getter would compile to getColorWhite, getColorGray, getColorPrimary or
   * getColorSecondary, clashing on the JVM with the functions of those names below, hence the
   * renamed getters.
   */
  @get:JvmName("colorWhiteValue")
  val colorWhite = toColorInt("#FFFFFF")
  @get:JvmName("colorGrayValue")
  val colorGray = toColorInt("#F7F7F7")
  val colorRed = toColorInt("#E53935")
  val colorGreen = toColorInt("#27AE60")
  val colorBlue = toColorInt("#2F80ED")
  val colorMask = toColorInt("#80000000")

  // The theme colours under this palette's names
  @get:JvmName("colorPrimaryValue")
  val colorPrimary get() = ThemeColors.colorPrimary
  @get:JvmName("colorSecondaryValue")
  val colorSecondary get() = ThemeColors.colorSecondary
  val Secondary get() = ThemeColors.colorSecondary

  fun getColorWhite() = colorWhite
  fun getColorGray() = colorGray
  fun getColorPrimary() = colorPrimary
  fun getColorSecondary() = colorSecondary
  fun getColorText() = ThemeColors.colorText
  fun textColor() = ThemeColors.colorText
  fun getColorHint() = ThemeColors.colorHint
  fun itemBackgroundColor() = ThemeColors.colorBackground
  fun maskColor() = colorMask
  fun buttonTextColor() = ThemeColors.colorPrimary
  fun titleTextColor() = ThemeColors.colorTitle
  fun backgroundColor() = ThemeColors.colorBackground
  fun getColorBackground() = ThemeColors.colorBackground
  fun pageBackgroundColor() = ThemeColors.colorBackground

  fun toColorInt(color: String) : Int {
    return  Color.parseColor(color)
  }

  // Other names the callers use for toColorInt
  fun parseColor(color: String) = toColorInt(color)
  fun color(color: String) = toColorInt(color)
  fun colorOf(color: String) = toColorInt(color)
  fun getColor(color: String) = toColorInt(color)
  fun getColorInt(color: String) = toColorInt(color)
  fun instance(color: String) = toColorInt(color)

  // Replaces the alpha channel of this color with the given alpha (0..1).
  fun Int.withAlpha(alpha: Float): Int {
    // Alpha outside 0..1 throws IllegalArgumentException.
    require(alpha >= 0.0F && alpha <= 1.0F) { "" }
    // For 0.5: (255 * 0.5).toInt() = 127 = 0x7F, shifted into the top byte as 0x7F000000; 1.0
    // gives 0xFF000000, a negative Int.
    val alphaValue = (0xff * alpha).toInt() shl 24
    // Shifting left then unsigned right by 8 clears the old alpha byte, so 0xFF2F80ED becomes
    // 0x002F80ED; adding 0x7F000000 gives 0x7F2F80ED, the same as a bitwise or since no bits
    // overlap.
    return (this shl 8 ushr 8) + alphaValue
  }

  /**
   * The member extension above also compiles to withAlpha(int, float) in this object, so this one
   * needs another JVM name.
   */
  @JvmName("withAlphaOf")
  fun withAlpha(color: Int, alpha: Float) = color.withAlpha(alpha)
}
