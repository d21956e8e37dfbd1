package ai.ling.luka.app.model.repo

import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.ui.MainCategoryType

/**
 * Albums bound to the device are stories, so their categories are the story categories
 * (BOUND_ALBUM_CATEGORY).
 */
object BoundAlbumRepo {
    fun loadCategories() {
        CategoryRepo.loadCategories(MainCategoryType.STORY, EventType.BOUND_ALBUM_CATEGORY)
    }
}
