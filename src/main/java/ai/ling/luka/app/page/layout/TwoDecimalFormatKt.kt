/*
 * Formats a Double with two rounded decimals, so 3.14159 becomes "3.14" under the default locale.
 */
package ai.ling.luka.app.page.layout

fun Double.formatTwoDecimal() = this.twoFloatingPointString()

/**
 * 保留两位小数点
 */
private fun Double.twoFloatingPointString(): String {
    return String.format("%.2f", this)
}
