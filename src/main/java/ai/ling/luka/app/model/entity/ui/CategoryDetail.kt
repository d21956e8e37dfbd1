/*
 * Category keyed by id; equals and hashCode ignore imageUrl and name, which start empty.
 */
package ai.ling.luka.app.model.entity.ui

data class CategoryDetail(
    val id: String
){
    var imageUrl: String = ""
    var name: String = ""
}
