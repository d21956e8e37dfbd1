/*
 * Wraps a failure tip string, and equality follows that string.
 */
package app.readmodel

data class ReadClockInFailEntity(val failTip: String) {

}
