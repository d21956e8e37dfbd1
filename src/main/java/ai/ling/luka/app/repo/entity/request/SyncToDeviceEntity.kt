/*
 * Bundles book, child and ugc id strings plus a tag into one value.
 */
package ai.ling.luka.app.repo.entity.request

data class SyncToDeviceEntity(
    val bookId: String,
    val childId: String,
    val tag: String,
    val ugcId: String,
)
