/*
 * Holds one title string, so two instances are equal when their titles match.
 */
package app.readmodel

data class LabelTextEntity(val title: String) {

}
