/*
 * Notification entry carrying a dismissed family's name along with its id and creation time.
 */
package ai.ling.luka.app.model.entity.ui

import org.joda.time.DateTime

class FamilyDismissNotification(
    override var id: String,
    override var createAt: DateTime,
    var familyName: String
) : Notification
