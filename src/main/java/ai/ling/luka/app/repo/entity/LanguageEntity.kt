/*
 * Serializable language option pairing an id and locale with a name.
 */
package ai.ling.luka.app.repo.entity

import java.io.Serializable

data class LanguageEntity(
    val id: String,
    val locale: String,
    val name: String,
) : Serializable
