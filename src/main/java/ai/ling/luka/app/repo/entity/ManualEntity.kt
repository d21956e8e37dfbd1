/*
 * Serializable pair of an id and the URL of a manual.
 */
package ai.ling.luka.app.repo.entity

import java.io.Serializable

data class ManualEntity(
    val id: String,
    val manual_url: String
) : Serializable
