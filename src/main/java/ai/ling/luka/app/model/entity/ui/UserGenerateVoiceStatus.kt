/*
 * Lists the states of a voice recording's upload and download.
 */
package ai.ling.luka.app.model.entity.ui

enum class UserGenerateVoiceStatus {
    WAIT_FOR_UPLOAD,
    UPLOADING,
    UPLOADING_ERROR,
    NORMAL,
    DOWNLOADING,
    DOWNLOADING_ERROR
}
