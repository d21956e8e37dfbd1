/*
 * One day's check-in entry: date, status, optional score and a day counter, with status starting
 * at NOT_SET.
 */
package ai.ling.luka.app.model.entity.ui

import org.joda.time.DateTime

class ReadingClockInRecord {
    var id : String = ""
    var date : DateTime = DateTime.now()
    var status : ReadingClockInStatus = ReadingClockInStatus.NOT_SET
    var readingScore : ReadingClockInScore? = null
    var currentDays: Int = 0
}
