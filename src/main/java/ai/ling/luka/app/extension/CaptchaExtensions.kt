package ai.ling.luka.app.extension

/**
 * An SMS captcha is 4 digits
 */
fun CharSequence.isValidCaptcha(): Boolean = length == 4 && all { it.isDigit() }
