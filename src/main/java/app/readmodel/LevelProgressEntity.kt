/*
 * Wraps a level number, and two instances are equal when their levels match.
 */
package app.readmodel

data class LevelProgressEntity(val level: Int) {

}
