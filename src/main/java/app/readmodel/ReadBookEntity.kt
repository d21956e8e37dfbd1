/*
 * Only coverUrl and bookName decide equality, while content, selected and visible are mutable
 * extras that copy() resets to defaults.
 */
package app.readmodel

data class ReadBookEntity(val coverUrl: String, val bookName: String) {

    var content: String = ""

    var selected: Boolean = false

    var visible: Boolean = true
}
