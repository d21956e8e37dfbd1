/*
 * Maps each book kind to its type string, book or record_book.
 */
package ai.ling.luka.app.model.entity.ui

enum class BookType(val type: String) {
    Official("book"),
    Custom("record_book")
}
