/*
 * One child's row in a check-in ranking, with reading time in seconds and counts.
 */
package ai.ling.luka.app.model.entity.ui

class ReadingClockInRanking {
    var child : ChildInfo? = null
    var readDurationInSec : Int = 0
    var ranking: Int = 0
    var booksCount: Int = 0
    var readTimes: Int = 0
}
