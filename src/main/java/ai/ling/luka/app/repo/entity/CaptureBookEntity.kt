/*
 * Describes a captured book, with captureStatus defaulting to 1.
 */
package ai.ling.luka.app.repo.entity

data class CaptureBookEntity(
    val bookId: String,
    val bookName: String,
    val pressName: String,
    val imageUrl: String,
    val captureStatus: Int = 1
) {
    /**
     * Declared outside the constructor, so data-class equals, copy and toString ignore it.
     */
    var isContentIllegal: Boolean = false
}
