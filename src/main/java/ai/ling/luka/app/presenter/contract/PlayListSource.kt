/*
 * Lists where a play list comes from and maps each source to a lowercase string through value.
 */
package ai.ling.luka.app.presenter.contract

enum class PlayListSource {
    Favorite, FootMark, Album, Special, List, Local, CloudDisk, BaiduDisk, Tag, None;

    /**
     * Computed on each access by a when over all ten constants, so any new constant needs a branch
     * here.
     */
    val value : String get() {
        return when(this) {
            Favorite -> "favorite"
            FootMark -> "footmark"
            Album -> "album"
            Special -> "special"
            List -> "list"
            Local -> "local"
            // Two-word sources use snake case; for example, CloudDisk gives cloud_disk.
            CloudDisk -> "cloud_disk"
            BaiduDisk -> "baidu_disk"
            Tag -> "tag"
            None -> ""
        }
    }
}
