/*
 * Serializable value pair of an integer result code and a content string.
 */
package ai.ling.luka.app.repo.entity.jsbridge

import java.io.Serializable

data class BaseReturnEntity(val result: Int, val content: String): Serializable
