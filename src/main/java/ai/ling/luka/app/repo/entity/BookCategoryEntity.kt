/*
 * Serializable category holding an id, a name and its list of picture books.
 */
package ai.ling.luka.app.repo.entity

import java.io.Serializable

class BookCategoryEntity(
    val id: String,
    val name: String,
    val pictureBooks: List<BookEntity>
) : Serializable
