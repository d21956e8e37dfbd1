/*
 * Wraps one non-null current ReadingClockIn in its own type.
 */
package ai.ling.luka.app.model.entity.ui

class CurrentClockInWrapper(val current: ReadingClockIn)
