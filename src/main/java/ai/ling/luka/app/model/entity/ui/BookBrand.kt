/*
 * Serializable pair of a book brand's id and name.
 */
package ai.ling.luka.app.model.entity.ui

import java.io.Serializable

data class BookBrand(val brandId: String, val brandName: String) : Serializable
