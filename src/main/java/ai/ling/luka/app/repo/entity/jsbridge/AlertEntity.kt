/*
 * Serializable value pair of an alert's content text and its button text.
 */
package ai.ling.luka.app.repo.entity.jsbridge

import java.io.Serializable

data class AlertEntity(val content: String, val btnText: String): Serializable
