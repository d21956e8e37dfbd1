/*
 * Serializable wrapper around one list of books, held in the field picture_books.
 */
package ai.ling.luka.app.repo.entity

import java.io.Serializable

data class BookListEntity(val picture_books: List<BookEntity>) : Serializable
