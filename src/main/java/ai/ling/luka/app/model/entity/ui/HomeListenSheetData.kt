/*
 * Mutable counts and capacities for favorites, bound albums and cloud disk, plus Baidu disk
 * binding state.
 */
package ai.ling.luka.app.model.entity.ui

data class HomeListenSheetData(
    var favoriteCount: Int = 0,
    var favoriteCapacity: Int = 0,
    var boundAlbumCount: Int = 0,
    var boundAlbumCapacity: Int = 0,
    var cloudDiskCount: Int = 0,
    var isBaiduDiskAlreadyBound: Boolean = false,
    var baiduDiskAccountName: String = ""
)
