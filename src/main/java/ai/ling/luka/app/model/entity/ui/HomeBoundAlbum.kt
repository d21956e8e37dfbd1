/*
 * Mutable bound album count and capacity, both zero unless set.
 */
package ai.ling.luka.app.model.entity.ui

data class HomeBoundAlbum(var boundAlbumCount: Int = 0, var boundAlbumCapacity: Int = 0)
