/*
 * Three score display grades, PERFECT, GOOD and NORMAL, carried by each Word.
 */
package ai.ling.luka.app.model.entity.ui

enum class WeakContentScoreDisplay {
    PERFECT,
    GOOD,
    NORMAL
}
