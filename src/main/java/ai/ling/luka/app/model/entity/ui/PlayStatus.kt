package ai.ling.luka.app.model.entity.ui

/**
 * Playback states held by DalteNixVoice.playStatus.
 */
enum class PlayStatus{
    IDLE,
    LOADING,
    PLAYING
}
