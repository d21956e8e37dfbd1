/*
 * A singleton holding mutable details of the book being captured, shared across the process.
 */
package ai.ling.luka.app.repo.entity

object BookCaptureSpecificData {

    var bookName: String? = ""

    var bookId: String? = ""

    var bookTags: String = ""

    var isbn: String = ""

    var pressName: String? = ""
}
