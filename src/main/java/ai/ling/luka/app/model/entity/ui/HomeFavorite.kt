/*
 * Mutable favorite count and capacity pair, both zero by default.
 */
package ai.ling.luka.app.model.entity.ui

data class HomeFavorite(var favoriteCount: Int = 0, var favoriteCapacity: Int = 0)
