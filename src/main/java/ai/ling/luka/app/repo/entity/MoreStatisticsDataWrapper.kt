/*
 * Holds a list of FavBoardEntity picture books; this wrapper is not Serializable.
 */
package ai.ling.luka.app.repo.entity

data class MoreStatisticsDataWrapper(val pictureBooks : List<FavBoardEntity>)
