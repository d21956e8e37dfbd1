/*
 * Describes an activity tied to a check-in, with link, image and name; shouldShow starts true.
 */
package ai.ling.luka.app.model.entity.ui

import java.net.URL

class ReadingClockInActivityEntity {
    var activityId = ""
    var linkUrl : URL? = null
    var shouldShow = true
    var imageUrl : String = ""
    var activityName : String = ""
}
