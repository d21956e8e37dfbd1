/*
 * Holds one page's number, type, text content, download URL and image URL as a Serializable value.
 */
package ai.ling.luka.app.repo.entity

import java.io.Serializable

data class BookPageEntity(
    val id: String,
    val pageNumber: Int,
    val pageType: Int,
    val content: String,
    val downloadUrl: String,
    val imageUrl: String
):Serializable
