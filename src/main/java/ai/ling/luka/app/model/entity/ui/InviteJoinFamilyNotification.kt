/*
 * Notification carrying a family id, child name, and the processor's role and phone number.
 */
package ai.ling.luka.app.model.entity.ui

import org.joda.time.DateTime

class InviteJoinFamilyNotification(
    override var id: String,
    override var createAt: DateTime,
    var familyId: String,
    var childName: String,
    var processorRole: String,
    var processorPhoneNumber: String
) : Notification
