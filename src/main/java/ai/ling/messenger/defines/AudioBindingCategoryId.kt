/*
 * Gives each audio binding category a string id behind one interface: Favorite, CloudDisk and
 * BaiduDisk default to fixed ids, Album returns whatever id it was built with, and Unknown has its
 * own default.
 */
package ai.ling.messenger.defines

class AudioBindingCategoryId {
    interface AudioCategoryId {
        val categoryId: String
    }

    data class Favorite(override val categoryId: String = "favorite") : AudioCategoryId

    data class CloudDisk(override val categoryId: String = "cloud_disk") : AudioCategoryId

    data class BaiduDisk(override val categoryId: String = "baidu_disk") : AudioCategoryId

    data class Album(private val albumCategoryId: String) : AudioCategoryId {
        override val categoryId: String
            get() = albumCategoryId
    }

    data class Unknown(override val categoryId: String = "") : AudioCategoryId
}
