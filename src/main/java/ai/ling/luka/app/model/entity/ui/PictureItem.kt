/*
 * Immutable picture record holding a uuid, a crop point list and an image MD5.
 */
package ai.ling.luka.app.model.entity.ui

data class PictureItem(
    val uuid: String,
    val cropPoint: List<Int>,
    val imageMd5: String
)
