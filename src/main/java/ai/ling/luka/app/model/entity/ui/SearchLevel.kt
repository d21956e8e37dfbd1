/*
 * Two search levels, each with a var string that, on a singleton constant, is shared by every
 * user.
 */
package ai.ling.luka.app.model.entity.ui

enum class SearchLevel(var searchLevel: String) {
    FIRSTLEVEL("firstLevel"),
    SECONDLEVEL("secondLevel"),
}
