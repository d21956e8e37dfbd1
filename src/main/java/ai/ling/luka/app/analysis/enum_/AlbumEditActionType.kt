/*
 * Two album edit actions, carrying luka_play and delete_song in type.
 */
package ai.ling.luka.app.analysis.enum_

enum class AlbumEditActionType(val type: String) {
    LUKA_PLAY("luka_play"),
    DELETE_SONG("delete_song")
}
