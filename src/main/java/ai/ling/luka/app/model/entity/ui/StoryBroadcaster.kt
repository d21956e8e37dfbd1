/*
 * Mutable broadcaster profile whose name, avatar and description all start as empty strings.
 */
package ai.ling.luka.app.model.entity.ui

class StoryBroadcaster {
    var name = ""
    var avatar = ""
    var description = ""
}
