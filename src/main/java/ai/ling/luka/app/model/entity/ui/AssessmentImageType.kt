/*
 * Layouts for assessment images: rectangle, square, word, or other.
 */
package ai.ling.luka.app.model.entity.ui

enum class AssessmentImageType {
    RectangleImage,
    SquareImage,
    Word,
    Other
}
