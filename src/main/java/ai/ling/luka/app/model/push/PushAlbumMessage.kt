/*
 * Album ids with a loop flag; boundTypeId sits outside the constructor and so outside equality.
 */
package ai.ling.luka.app.model.push

data class PushAlbumMessage(var isLoop: Boolean = false, var albums: List<String> = listOf()) {
    var boundTypeId = ""
}
