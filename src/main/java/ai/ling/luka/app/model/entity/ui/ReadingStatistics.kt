/*
 * Holds four reading totals: days, times, duration and number of books.
 */
package ai.ling.luka.app.model.entity.ui

data class ReadingStatistics(
    var totalDays: Int,
    var totalTimes: Int,
    var totalDuration: Int,
    var booksCount: Int
)
