/*
 * Wraps one notification id; as a data class, equality compares only that id.
 */
package ai.ling.luka.app.model.push

data class FamilyPushNotification(val notificationId: String)
