/*
 * Fixed spacing and default size values as floats, reachable as fields, through instance, or
 * through functions.
 */
package app.ui.theme

object Spacing {
    val instance: Spacing get() = this

    val smallSpacing: Float = 10.0F
    val mediumSpacing: Float = 20.0F
    val largeSpacing: Float = 30.0F

    fun smallSpacing() = smallSpacing
    fun largeSpacing() = largeSpacing

    object FixedSize {
        val defaultWidth: Float = 50.0F
        val defaultHeight: Float = 50.0F
    }
}
