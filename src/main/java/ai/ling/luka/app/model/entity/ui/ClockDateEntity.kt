/*
 * Pairs a date, defaulting to creation time, with a selection flag.
 */
package ai.ling.luka.app.model.entity.ui

import org.joda.time.DateTime

class ClockDateEntity {
    var date: DateTime = DateTime.now()
    var isSelect: Boolean = false
}
