/*
 * Data class that links a book id and a uuid to an image URL.
 */
package ai.ling.luka.app.repo.entity

data class BookImageZipEntity(
    val bookId: String,
    val uuid: String,
    val imageUrl: String
)
