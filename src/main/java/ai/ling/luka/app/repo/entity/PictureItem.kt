/*
 * Holds a uuid, an integer cropPoint list and an imageMd5 string, compared by value.
 */
package ai.ling.luka.app.repo.entity

data class PictureItem(val uuid: String, val cropPoint: List<Int>, val imageMd5: String)
