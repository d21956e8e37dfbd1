/*
 * Serializable holder of one notification id, kept as a var so it can be reassigned.
 */
package ai.ling.luka.app.repo.entity

import java.io.Serializable

data class NotificationEntity(var id : String) : Serializable
