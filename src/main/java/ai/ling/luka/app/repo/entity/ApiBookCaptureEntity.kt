/*
 * Immutable value holder for one book record, with equals, hashCode and copy generated from all
 * ten constructor properties.
 */
package ai.ling.luka.app.repo.entity

/**
 * Only bookId, uuid, status and booksTag are non-null.
 */
data class ApiBookCaptureEntity(val bookId: String, val name: String?,
                                val press: String?,
                                val status: Int,
                                val coverUrl: String?,
                                val uuid: String,
                                val contentJsonUrl: String?,
                                val contentJsonMd5: String?,
                                val booksTag: List<String>,
                                val updatedAt: Int?
)
