/*
 * Pairs a grade number with a focus flag, and both decide equality.
 */
package app.readmodel

data class ReadClockGradeEntity(val grade: Int, val isFocus: Boolean) {

}
