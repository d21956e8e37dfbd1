/*
 * Rule for a check-in: id, name, description, a day count and a book count.
 */
package ai.ling.luka.app.model.entity.ui

class ReadingClockInRule {
    var id : String = ""
    var ruleDesc : String = ""
    var ruleName : String = ""
    var days : Int = 0
    var booksCount: Int = 0
}
