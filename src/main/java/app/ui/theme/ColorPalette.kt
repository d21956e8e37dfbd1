package app.ui.theme

import android.graphics.Color

object ColorPalette {
  val colorWhite = toColorInt("")
  val colorGray = toColorInt("")
  val colorRed = toColorInt("")
  val colorGreen = toColorInt("")
  val colorBlue = toColorInt("")

  fun toColorInt(color: String) : Int {
    return  Color.parseColor(color)
  }

  // Replaces the alpha channel of this color with the given alpha (0..1).
  fun Int.withAlpha(alpha: Float): Int {
    require(alpha >= 0.0F && alpha <= 1.0F) { "" }
    val alphaValue = (0xff * alpha).toInt() shl 24
    return (this shl 8 ushr 8) + alphaValue
  }
}
