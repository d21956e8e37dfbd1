/*
 * Immutable list of story ids; omitting it yields an empty list.
 */
package ai.ling.luka.app.model.js

data class JsCollectStories(
    val ids: List<String> = listOf()
)
