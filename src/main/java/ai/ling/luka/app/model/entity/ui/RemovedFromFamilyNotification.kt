/*
 * A Notification that records which family and child a removal concerns, along with the
 * processor's role and phone number, all held as mutable non-null strings.
 */
package ai.ling.luka.app.model.entity.ui

import org.joda.time.DateTime

class RemovedFromFamilyNotification : Notification {

    override var id: String
    override var createAt: DateTime
    var familyId: String
    var childName: String
    var processorRole: String
    var processorPhoneNumber: String

    /**
     * This is the only constructor, so every field must be supplied at creation and none can be
     * null.
     */
    constructor(
        id: String,
        createAt: DateTime,
        familyId: String,
        childName: String,
        processorRole: String,
        processorPhoneNumber: String) {
        this.id = id
        this.createAt = createAt
        this.familyId = familyId
        this.childName = childName
        this.processorRole = processorRole
        this.processorPhoneNumber = processorPhoneNumber
    }

}
