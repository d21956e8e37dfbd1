/*
 * A tag name with a mutable selection state.
 */
package ai.ling.luka.app.repo.entity

data class BookCaptureTagEntity(
        val tagName: String
) {
    /**
     * It is declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isSelected = false
}
