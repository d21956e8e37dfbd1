/*
 * Java-serializable pair of a platform name and a poster flag.
 */
package ai.ling.luka.app.repo.entity.jsbridge

import java.io.Serializable

data class SharedInfoEntity(
    val platform: String,
    val isPoster: Boolean
): Serializable
