/*
 * Notification record pairing a child name with applicant details, an id and a Joda creation time.
 */
package ai.ling.luka.app.model.entity.ui

import org.joda.time.DateTime

class ApplyJoinFamilyNotification(
    override var id: String,
    override var createAt: DateTime,
    var childName: String,
    var applicant: ApplicantInfo
) : Notification
