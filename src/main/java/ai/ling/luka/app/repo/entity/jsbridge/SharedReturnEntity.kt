/*
 * Java-serializable result code and content string, nesting a SharedInfoEntity that must stay
 * serializable too.
 */
package ai.ling.luka.app.repo.entity.jsbridge

import java.io.Serializable

data class SharedReturnEntity(
    val result: Int,
    val content: String,
    val info: SharedInfoEntity
): Serializable
