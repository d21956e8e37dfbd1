/*
 * Serializable book detail that pairs one book with its pages; the voice list is reassignable and
 * may be null.
 */
package ai.ling.luka.app.repo.entity

import java.io.Serializable

class BookDetailEntity(
    val dalteNix: BookEntity,
    val pictureBooksItems: List<BookPageEntity>,
    var voiceList: List<UiBookVoiceEntity>?
) : Serializable
