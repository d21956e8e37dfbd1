/*
 * Serializable value pair of a type string and a content string.
 */
package ai.ling.luka.app.repo.entity.jsbridge

import java.io.Serializable

data class BaseImEntity(val type: String, val content: String): Serializable
