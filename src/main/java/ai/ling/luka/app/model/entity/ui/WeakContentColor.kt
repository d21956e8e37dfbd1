/*
 * Three color grades for weak content, GOOD through BAD; Word holds one.
 */
package ai.ling.luka.app.model.entity.ui

enum class WeakContentColor {
    GOOD,
    NORMAL,
    BAD
}
