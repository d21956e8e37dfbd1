/*
 * Holds a category's id, name and optional image URL as a serializable value.
 */
package ai.ling.luka.app.repo.entity

import java.io.Serializable

data class Category(var id: String, val name: String, var imageUrl: String? = null): Serializable
