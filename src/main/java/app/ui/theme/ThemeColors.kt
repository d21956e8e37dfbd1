package app.ui.theme

import android.graphics.Color

object ThemeColors {

    val colorPrimary = toColorInt("")
    val colorSecondary = toColorInt("")
    val colorAccent = toColorInt("")

    val colorText = toColorInt("")
    val colorHint = toColorInt("")
    val colorDivider = toColorInt("")

    val colorWhite = colorPrimary
    val colorBlack = colorWhite

    val colorBackground = toColorInt("")

    val colorTitle = toColorInt("")

    val colorTag = toColorInt("")

    fun toColorInt(color: String) : Int {
        return  Color.parseColor(color)
    }

}
