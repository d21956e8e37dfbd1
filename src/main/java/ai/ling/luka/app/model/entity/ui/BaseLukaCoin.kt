/*
 * Base for coin records stamped with a time; groupIndex starts at zero.
 */
package ai.ling.luka.app.model.entity.ui

import org.joda.time.DateTime

open class BaseLukaCoin(var dateTime: DateTime) {
    var groupIndex: Int = 0
}
