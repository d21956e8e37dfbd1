/*
 * Wraps one BookVoiceTypeWrapper under a single voices field.
 */
package ai.ling.luka.app.repo.entity

data class BookVoiceWrapper(
    val voices: BookVoiceTypeWrapper
)
