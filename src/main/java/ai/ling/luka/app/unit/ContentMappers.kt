/*
 * Extension functions that copy GraphQL-backed UI models into the entity classes the older screens
 * take, one function per mapping, with no I/O or state.
 */
package ai.ling.luka.app.unit

import ai.ling.luka.app.model.entity.ui.DalteNix
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.model.entity.ui.MainCategory
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.entity.ui.StoryAlbum
import ai.ling.luka.app.repo.entity.BookEntity
import ai.ling.luka.app.repo.entity.BookPurchaseAddressEntity
import ai.ling.luka.app.repo.entity.BookTypeEntity
import ai.ling.luka.app.repo.entity.Category
import ai.ling.luka.app.repo.entity.StoryAlbumEntity
import ai.ling.luka.app.repo.entity.StoryEntity

/*
 * The app's current content (GraphQL models) in the shapes the older screens show
 */

internal fun StoryAlbum.toAlbumEntity() = StoryAlbumEntity(
    albumId, name, broadcaster.name, coverUrl, coverUrl, coverUrl, isOnShelf
)

/**
 * The single cover URL fills all three image slots, and the album id goes in as categoryId.
 */
internal fun Story.toStoryEntity() = StoryEntity(
    storyId, storyName, coverUrl, coverUrl, coverUrl, audioUrl, isFav, categoryId = albumId
)

/**
 * The book shown for a group is its current edition
 */
internal fun DalteNixGroup.toBookEntity(): BookEntity = currentDalteNix.toBookEntity()

/**
 * Its uri opens the book's preview
 */
internal fun DalteNix.toBookEntity(): BookEntity = let {
    // The page count becomes a string and a missing press an empty name; only the first category's
    // id is kept, and it is null when there are no categories.
    BookEntity(
        it.bookId,
        it.bookName,
        it.isbn,
        it.pageNumber.toString(),
        it.coverUrl,
        it.purchaseUrls.map { url -> BookPurchaseAddressEntity(url) },
        it.isInBookshelf,
        it.press?.pressName ?: "",
        0,
        it.categories.firstOrNull()?.id,
        0,
        "luka://book?id=" + it.bookId
    )
}

/**
 * Category and book type share the same id, name and image.
 */
internal fun MainCategory.toCategory() = Category(categoryId, categoryName, categoryImageUrl)

internal fun MainCategory.toBookType() = BookTypeEntity(0, categoryName, categoryId, categoryImageUrl)
