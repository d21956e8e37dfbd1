package app.ui.theme

import android.graphics.Color

object ThemeColors {

    val colorPrimary = toColorInt("#2F80ED")
    val colorSecondary = toColorInt("#FF7A1A")
    val colorAccent = toColorInt("#FF7A1A")

    val colorText = toColorInt("#333333")
    val colorHint = toColorInt("#AAAAAA")
    val colorDivider = toColorInt("#EEEEEE")

    val colorWhite = colorPrimary
    val colorBlack = colorWhite

    val colorBackground = toColorInt("#F7F7F7")

    val colorTitle = toColorInt("#222222")

    val colorTag = toColorInt("#FF7A1A")

    fun toColorInt(color: String) : Int {
        return  Color.parseColor(color)
    }

}
