/*
 * Serializable personal message record in which only id is fixed; is_read and the other fields can
 * be changed in place.
 */
package ai.ling.luka.app.repo.entity

import java.io.Serializable

data class PersonalMessageEntity(
    val id: String,
    var title: String,
    var content: String,
    var thumbnails: String,
    var target: String,
    var is_read: Boolean,
    var created_at: String
) : Serializable
