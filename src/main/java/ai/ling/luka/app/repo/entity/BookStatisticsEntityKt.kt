/*
 * Top-level rank integers: gold, silver and bronze are 1 to 3, and -1 means no rank.
 */
@file:JvmName("BookStatisticsEntityKt")

package ai.ling.luka.app.repo.entity

val RANK_GOLD = 1

val RANK_SILVER = 2

val RANK_BRONZE = 3

val RANK_NONE = -1
