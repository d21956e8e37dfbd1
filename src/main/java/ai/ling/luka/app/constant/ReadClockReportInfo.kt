package ai.ling.luka.app.constant

/**
 * Maps the daily and weekly report periods to an index and a string.
 */
enum class ReadClockReportInfo(val index: Int, val type: String) {
    DAY(1, "day"),
    WEEK(2, "week")
}
