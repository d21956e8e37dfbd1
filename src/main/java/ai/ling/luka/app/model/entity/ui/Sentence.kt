/*
 * Holds one scored sentence with its words, display data and URL, plus a mutable isPlaying flag.
 */
package ai.ling.luka.app.model.entity.ui

class Sentence(val sentence: String, override val score: Int,
               val word: List<Word>, val display: WeakContentScoreDisplay,
               val sentenceUrl: String): WeakContent {

    var isPlaying = false
}
