/*
 * Declares the integer score shared by weak-point entries such as Word.
 */
package ai.ling.luka.app.model.entity.ui

/**
 * 薄弱点
 */
interface WeakContent {
    val score: Int
}
