/*
 * Immutable story record with mutable favorite, selection and playing flags; it is Serializable,
 * so it can be placed inside the other serializable story entities.
 */
package ai.ling.luka.app.repo.entity

import java.io.Serializable

data class StoryEntity(
        val id: String,
        val title: String,
        val cover_url_small: String,
        val cover_url_middle: String,
        val cover_url_large: String,
        val download_url: String,
        var is_favorite: Boolean,
        var is_selected: Boolean = false,
        val categoryId:String?
)  : Serializable {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and every copy starts as
     * false.
     */
    var isPlaying: Boolean  = false
}
