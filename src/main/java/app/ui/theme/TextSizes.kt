/*
 * Defines four text sizes as top-level values and republishes them in an object with many alias
 * properties and functions. Each alias returns one of those four numbers. Normal, primary,
 * content, body, item and detail names map to medium; caption, label, secondary, more and button
 * names map to small; title maps to large.
 */
package app.ui.theme

val largeTextSize: Float = 18.0F
val mediumTextSize: Float = 16.0F
val smallTextSize: Float = 14.0F
val tinyTextSize: Float = 12.0F

/**
 * The four text sizes above, under the names the callers use (sp)
 */
object TextSizes {
    val instance: TextSizes get() = this

    /**
     * The plain getter would compile to getLargeTextSize, clashing with the function of that name
     * below; mediumTextSize has the same clash with getMediumTextSize.
     */
    @get:JvmName("largeTextSizeValue")
    val largeTextSize = app.ui.theme.largeTextSize
    @get:JvmName("mediumTextSizeValue")
    val mediumTextSize = app.ui.theme.mediumTextSize
    val smallTextSize = app.ui.theme.smallTextSize
    val tinyTextSize = app.ui.theme.tinyTextSize

    val normal get() = mediumTextSize
    val primary get() = mediumTextSize
    val content get() = mediumTextSize
    val body get() = mediumTextSize
    val secondary get() = smallTextSize

    fun largeTextSize() = largeTextSize
    fun getLargeTextSize() = largeTextSize
    fun large() = largeTextSize
    fun titleSize() = largeTextSize

    fun mediumTextSize() = mediumTextSize
    fun getMediumTextSize() = mediumTextSize
    fun normal() = mediumTextSize
    fun primary() = mediumTextSize
    fun content() = mediumTextSize
    fun contentSize() = mediumTextSize
    fun contentTextSize() = mediumTextSize
    fun mainContentSize() = mediumTextSize
    fun body() = mediumTextSize
    fun bodySize() = mediumTextSize
    fun itemTextSize() = mediumTextSize
    fun listItem() = mediumTextSize
    fun detailSize() = mediumTextSize

    fun smallTextSize() = smallTextSize
    fun secondary() = smallTextSize
    fun caption() = smallTextSize
    fun captionSize() = smallTextSize
    fun labelSize() = smallTextSize
    fun getLabelTextSize() = smallTextSize
    fun getStoryLabelSize() = smallTextSize
    fun getMoreTextSize() = smallTextSize
    fun rightBtnSize() = smallTextSize
}
