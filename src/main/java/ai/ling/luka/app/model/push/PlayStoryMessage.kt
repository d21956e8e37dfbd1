/*
 * Track ids to play plus a loop flag that equality ignores.
 */
package ai.ling.luka.app.model.push

data class PlayStoryMessage(val trackIds: List<String> = listOf()) {
    var loop: Boolean = false
}
