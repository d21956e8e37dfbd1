/*
 * Statistics container with string-keyed totals, a favourites board list and string-keyed per-day
 * reading lists.
 */
package ai.ling.luka.app.repo.entity

data class BookStatisticsEntity(
    val totalData: Map<String, TotalStatisticsEntity>,
    val favBoardData: List<FavBoardEntity>,
    val readingDataOfDay: Map<String, List<FavBoardEntity>>
)
