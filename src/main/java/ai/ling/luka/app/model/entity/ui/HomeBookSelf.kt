/*
 * Mutable counters for bookshelf items, recorded books and recorded voices, each starting at zero.
 */
package ai.ling.luka.app.model.entity.ui

data class HomeBookSelf(var bookshelfCount: Int = 0, var recordBookCount: Int = 0, var recordVoiceCount: Int = 0)
