/*
 * Identifies a book together with a voice tag and voice version.
 */
package ai.ling.luka.app.model.entity.im

data class BookAuidoPushEntity(val bookId: String,
                               val voiceTag: String,
                               val voiceVersion: String)
