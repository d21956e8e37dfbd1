/*
 * Holds child, book, md5 and record-time strings; type defaults to empty when omitted.
 */
package ai.ling.luka.app.repo.entity.request

data class UpdateVoiceEntity(
    val childId: String,
    val bookId: String,
    val md5: String,
    val recordTime: String,
    val type: String = ""
)

val recordVoiceTypeOfficial = "record_book"
val recordVoiceTypeUserCapture = "picture_book"
