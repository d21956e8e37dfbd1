package ai.ling.luka.app.repo.entity

import java.io.Serializable

/**
 * Where a book can be bought
 */
data class BookPurchaseAddressEntity(val url: String) : Serializable
