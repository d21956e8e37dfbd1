/*
 * Pairs a child nickname with a percent value, and both decide equality.
 */
package app.readmodel

data class ReadClockRankEntity(val childNickName: String, val percent: Int) {

}
