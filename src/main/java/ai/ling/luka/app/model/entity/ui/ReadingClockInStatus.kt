/*
 * Stages a check-in or a single day's record can be in; both classes start at NOT_SET.
 */
package ai.ling.luka.app.model.entity.ui

enum class ReadingClockInStatus {
    NOT_SET,
    START_SOON,
    IN_PROGRESS,
    NO_READING,
    FAILED,
    COMPLETED
}
