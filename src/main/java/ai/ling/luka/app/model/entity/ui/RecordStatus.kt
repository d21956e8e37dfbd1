/*
 * Names four recording states; the enum itself enforces no transitions between them.
 */
package ai.ling.luka.app.model.entity.ui

enum class RecordStatus {
    IDLE,
    RECORDING,
    FINISHED,
    PLAYING
}
