/*
 * Reading results for a check-in: read count, duration in seconds, books, two percentage scores
 * and book groups.
 */
package ai.ling.luka.app.model.entity.ui

class ReadingClockInScore {
     var readTimes : Int = 0
     var readDurationInSec : Int = 0
     var booksCount: Int = 0
     var concentration: Int = 0
     var completion: Int = 0
     var overPercentage: Int = 0
     var bookGroups : List<DalteNixGroup> = emptyList()

     val completionStar : Int
         get() = (completion  / 20)

     val concentrationStar : Int
         get() = (concentration  / 20)
}
