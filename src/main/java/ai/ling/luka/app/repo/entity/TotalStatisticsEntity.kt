/*
 * Pairs a statistic type with a mutable amount whose unit defaults to seconds.
 */
package ai.ling.luka.app.repo.entity

import java.util.concurrent.TimeUnit

data class TotalStatisticsEntity(
        val type: BookStatisticsType,

        var data: Long,

        var unit: TimeUnit = TimeUnit.SECONDS)
