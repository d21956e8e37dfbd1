/*
 * Five states an application can be in, with None for no status.
 */
package ai.ling.luka.app.model.entity.ui

enum class ApplyStatus{
    WaitForHandle,
    Passed,
    Denied,
    ReachLimit,
    None
}
