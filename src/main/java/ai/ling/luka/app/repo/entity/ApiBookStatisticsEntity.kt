/*
 * Groups overall totals, a popular ranking list and per-day statistics entries.
 */
package ai.ling.luka.app.repo.entity

data class ApiBookStatisticsEntity(val total: ApiTotalData, // 总数
                                   val popular: List<FavBoardEntity>, // 热门排行
                                   val days: List<ApiStatisticsDataWrapper>
)
