/*
 * One dated entry holding its FavBoardEntity list and an integer total.
 */
package ai.ling.luka.app.repo.entity

data class ApiStatisticsDataWrapper(val date: String, val pictureBooks: List<FavBoardEntity>, val total: Int)
