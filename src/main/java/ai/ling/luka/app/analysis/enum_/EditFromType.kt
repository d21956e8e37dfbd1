package ai.ling.luka.app.analysis.enum_

/**
 * Origins of an edit, each a snake_case code in type; FOOT_MARK carries footmark, without an
 * underscore.
 */
enum class EditFromType(val type: String) {
    BABY_SONG_LIST("baby_song_list"),
    FOOT_MARK("footmark"),
    ALBUM("album"),
    TRACK_TOPIC("track_topic"),
    BIND_ALBUM("bind_album"),
    LISTEN_BOOK("listen_book"),
    CLOUD_DISK_PAGE("cloud_disk_page"),
    BAIDU_DISK_PAGE("baidu_disk_page")
}
