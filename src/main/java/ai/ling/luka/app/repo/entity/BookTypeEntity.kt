/*
 * Serializable book type with a background resource id, a title, a category id and an image URL.
 */
package ai.ling.luka.app.repo.entity

import java.io.Serializable

data class BookTypeEntity(
    val bgRes: Int,
    val title: String,
    val categoryId: String,
    val imageUrl: String
) : Serializable
