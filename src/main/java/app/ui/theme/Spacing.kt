package app.ui.theme

object Spacing {
    val smallSpacing: Float = 10.0F
    val mediumSpacing: Float = 20.0F
    val largeSpacing: Float = 30.0F

    object FixedSize {
        val defaultWidth: Float = 50.0F
        val defaultHeight: Float = 50.0F
    }
}
