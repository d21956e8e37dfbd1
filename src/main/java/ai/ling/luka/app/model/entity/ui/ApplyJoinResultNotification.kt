/*
 * Notification record like the join-family one, but it also carries a familyId next to the child
 * name.
 */
package ai.ling.luka.app.model.entity.ui

import org.joda.time.DateTime

class ApplyJoinResultNotification(
    override var id: String,
    override var createAt: DateTime,
    var familyId: String,
    var childName: String,
    var applicantInfo: ApplicantInfo
) : Notification
