/*
 * Three Long counters: books number, read times and read duration.
 */
package ai.ling.luka.app.repo.entity

data class ApiTotalData(val booksNumber: Long,
                        val readTimes: Long,
                        val readDuration: Long)
