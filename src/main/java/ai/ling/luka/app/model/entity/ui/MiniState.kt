/*
 * Two connection states, Online and Offline, with no attached values.
 */
package ai.ling.luka.app.model.entity.ui

enum class MiniState {
    Online,
    Offline
}
