/*
 * Serializable wrapper around a read-only list of PersonalMessageEntity records.
 */
package ai.ling.luka.app.repo.entity

import java.io.Serializable

data class PersonalMessageListEntity(val messages : List<PersonalMessageEntity>) : Serializable
