/*
 * Holds one book's catalog details, its purchase addresses, shelf flag, status and algorithm book
 * id as a Serializable value, so it can travel through Java serialization.
 */
package ai.ling.luka.app.repo.entity

import java.io.Serializable

/**
 * The uri field defaults to an empty string, yet a caller can still pass null.
 */
data class BookEntity(
    val id: String,
    val name: String,
    val isbn: String,
    var totalPages: String,
    val coverUrl: String,
    val purchaseAddress: List<BookPurchaseAddressEntity>,
    val isInBookshelf: Boolean,
    val brand: String,
    val status: Int,
    val categoryId: String?,
    val algBookId: Int,
    val uri: String? = ""
) : Serializable {
    // Always derived from algBookId; the stored value is never read.
    var analysisBookId: String = ""
        get() = algBookId.toString()
}
