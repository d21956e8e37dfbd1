/*
 * Wraps a plain list of tag names in a single holder object.
 */
package ai.ling.luka.app.repo.entity

data class BookCaptureTagWrapper(
        val tags: List<String>
)
