/*
 * Holds an array of BookAuidoPushEntity records as one payload.
 */
package ai.ling.luka.app.model.entity.im

data class BookAudiosPushEntity(val bookAudios: Array<BookAuidoPushEntity>) {
}
