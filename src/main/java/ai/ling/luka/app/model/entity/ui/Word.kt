/*
 * A weak-point word with text, score, display grade and color; equality is identity.
 */
package ai.ling.luka.app.model.entity.ui

class Word(
    val content: String,
    override val score: Int,
    val scoreDisplay: WeakContentScoreDisplay,
    val colorDisplay: WeakContentColor
) : WeakContent {
    /**
     * 是否使用默认色
     */
    var useDefaultColor = false
}
