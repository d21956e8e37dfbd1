package app.ui.theme

val largeTextSize: Float = 18.0F
val mediumTextSize: Float = 16.0F
val smallTextSize: Float = 14.0F
val tinyTextSize: Float = 12.0F
