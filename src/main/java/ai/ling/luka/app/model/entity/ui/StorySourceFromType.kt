/*
 * Lists the sources a story can come from, with Other for the rest.
 */
package ai.ling.luka.app.model.entity.ui

enum class StorySourceFromType {
    XiMaLaYa, KaiShu, Other
}
