/*
 * Groups a book's original voices, an optional UgcWrapper and the selected value.
 */
package ai.ling.luka.app.repo.entity

data class BookVoiceTypeWrapper(
    val originals: List<BookVoiceEntity>,
    val ugcs: UgcWrapper?,
    val selected: String
)
