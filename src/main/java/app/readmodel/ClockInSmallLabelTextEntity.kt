/*
 * Holds one title string, and equality and hashing follow that title alone.
 */
package app.readmodel

data class ClockInSmallLabelTextEntity(val title: String) {

}
