package app.ui.theme

import android.graphics.Color

object ColorPalette {
  val colorWhite = toColorInt("#FFFFFF")
  val colorGray = toColorInt("#888888")
  val colorRed = toColorInt("#E53935")
  val colorGreen = toColorInt("#27AE60")
  val colorBlue = toColorInt("#2F80ED")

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
