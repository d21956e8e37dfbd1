/*
 * Carries an id, accid and token as a read-only Serializable record.
 */
package ai.ling.luka.app.repo.entity

import java.io.Serializable

data class NetEaseEntity(
    val id: String,
    val accid: String,
    val token: String
):Serializable
