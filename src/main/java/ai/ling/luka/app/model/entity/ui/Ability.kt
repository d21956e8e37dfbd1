/*
 * Mutable score holder: three percentages, sentence and word scores, and advice text.
 */
package ai.ling.luka.app.model.entity.ui

class Ability {
    var percentageAccuracy = 0
    var percentageFluency = 0
    var percentageIntegrity = 0
    var sentencesScore = 0
    var wordsScore = 0
    var expertAdvice = ""
}
