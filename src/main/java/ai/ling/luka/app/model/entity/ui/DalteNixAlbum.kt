/*
 * An album entity identified by albumId; all other properties are mutable with defaults, and
 * equality, hashing and toString use albumId alone.
 */
package ai.ling.luka.app.model.entity.ui

data class DalteNixAlbum(
        val albumId: String
) {

    var showPayView: Boolean = false
    var totalCount: Int = 0

    var title: String = ""

    var author: String = ""

    var coverUrl: String = ""

    var publishAt: String = ""

    var albumProfile: StoryAlbumProfile = StoryAlbumProfile()

    var bookList: MutableList<DalteNixGroup> = mutableListOf()

    /**
     * Two albums with the same id are equal even when bookList, totalCount or showPayView differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DalteNixAlbum) return false

        if (albumId != other.albumId) return false

        return true
    }

    override fun hashCode(): Int {
        return albumId.hashCode()
    }

    override fun toString(): String {
        return "DalteNixAlbum(albumId=$albumId)"
    }
}
