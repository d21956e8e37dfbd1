/*
 * Parses the theme colours once, when the object is first used, and exposes each under many alias
 * properties and functions that return the stored Int. Another group of aliases forwards a colour
 * string to toColorInt, which uses Android's Color.parseColor and throws IllegalArgumentException
 * for strings it cannot parse; the get operator lets callers write ThemeColors[hex]. withAlpha and
 * colorWithAlpha forward to ColorPalette, so the 0..1 range check and the alpha arithmetic live
 * there. References to ColorPalette go through getters, so initializing this object never
 * initializes that one.
 */
package app.ui.theme

import android.graphics.Color

object ThemeColors {

    val instance: ThemeColors get() = this

    /**
     * Renamed getters avoid JVM clashes with getColorPrimary, getColorSecondary and getColorText
     * below; the chosen names also differ from the colorPrimaryValue and colorSecondaryValue
     * functions.
     */
    @get:JvmName("colorPrimaryInt")
    val colorPrimary = toColorInt("#2F80ED")
    @get:JvmName("colorSecondaryInt")
    val colorSecondary = toColorInt("#FFFFFF")
    val colorAccent = toColorInt("#FF7A1A")

    @get:JvmName("colorTextValue")
    val colorText = toColorInt("#333333")
    val colorHint = toColorInt("#AAAAAA")
    val colorDivider = toColorInt("#EEEEEE")

    /**
     * Object properties initialize top to bottom, so colorPrimary must stay declared above this
     * line for the copy to see its parsed value.
     */
    val colorWhite = colorPrimary
    val colorBlack = colorWhite

    val colorBackground = toColorInt("#F7F7F7")

    val colorTitle = toColorInt("#222222")

    val colorTag = toColorInt("#FF7A1A")

    val gray0 = toColorInt("#F2F2F2")
    val whiteSmoke = toColorInt("#F5F5F5")
    val black = toColorInt("#000000")

    // Other names the callers use for the colours above
    val primary get() = colorPrimary
    val primaryColor get() = colorPrimary
    val mainColor get() = colorPrimary
    val themeColor get() = colorPrimary
    val secondaryColor get() = colorSecondary
    val themeTextColor get() = colorSecondary
    val textColor get() = colorText
    val textColorPrimary get() = colorText
    val textPrimary get() = colorText
    val contentColor get() = colorText
    val textSecondary get() = colorHint
    val titleColor get() = colorTitle
    val textColorLight get() = colorHint

    fun colorPrimary() = colorPrimary
    fun getColorPrimary() = colorPrimary
    fun colorPrimaryValue() = colorPrimary
    fun primaryColor() = colorPrimary
    fun colorSecondary() = colorSecondary
    fun getColorSecondary() = colorSecondary
    fun colorSecondaryValue() = colorSecondary
    fun secondary() = colorSecondary
    fun colorText() = colorText
    fun getColorText() = colorText
    fun textColor() = colorText
    fun defaultTextColor() = colorText
    fun colorWhite() = colorWhite
    fun dividerColor() = colorDivider
    fun getDividerColor() = colorDivider
    fun getDialogDivider() = colorDivider
    fun colorBackground() = colorBackground
    fun pageBackgroundColor() = colorBackground
    fun cardBackgroundColor() = colorBackground

    /**
     * Accepts #RRGGBB, #AARRGGBB and the colour names that Color.parseColor knows.
     */
    fun toColorInt(color: String) : Int {
        return  Color.parseColor(color)
    }

    // Other names the callers use for toColorInt
    fun parseColor(color: String) = toColorInt(color)
    fun parse(color: String) = toColorInt(color)
    fun color(color: String) = toColorInt(color)
    fun colorOf(color: String) = toColorInt(color)
    fun getColor(color: String) = toColorInt(color)
    fun colorInt(color: String) = toColorInt(color)
    fun getColorInt(color: String) = toColorInt(color)
    fun getColorIntFromHex(color: String) = toColorInt(color)
    fun colorToken(color: String) = toColorInt(color)
    fun coloredHex(color: String) = toColorInt(color)
    fun hexagonColor(color: String) = toColorInt(color)
    fun colorMain(color: String) = toColorInt(color)
    fun textColorMain(color: String) = toColorInt(color)
    fun getDialogContentText(color: String) = toColorInt(color)
    fun resolve(color: String) = toColorInt(color)
    /**
     * Lets Kotlin callers write ThemeColors["#333333"] for a parsed colour.
     */
    operator fun get(color: String) = toColorInt(color)
    fun shared(color: String) = toColorInt(color)

    // Names other colour helpers of the code give these colours
    val ColorParser get() = this
    /**
     * A getter, so ColorPalette is initialized only when this is first read.
     */
    val maskColor get() = ColorPalette.colorMask
    fun divider() = colorDivider
    fun itemBackground() = colorBackground
    fun backgroundColor() = colorBackground
    fun barBackgroundColor() = colorBackground
    fun titleText() = colorTitle
    fun buttonText() = colorPrimary

    /**
     * 以 alpha（0..1）替换颜色的透明度
     */
    fun withAlpha(color: Int, alpha: Float) = ColorPalette.withAlpha(color, alpha)
    /**
     * Same as withAlpha; an alpha outside 0..1 throws IllegalArgumentException from ColorPalette's
     * require.
     */
    fun colorWithAlpha(color: Int, alpha: Float) = withAlpha(color, alpha)

}
