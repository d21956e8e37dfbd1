/*
 * Mutable holder for an album's broadcaster, topic intro and editor recommendation.
 */
package ai.ling.luka.app.model.entity.ui

class StoryAlbumProfile {
    var broadcaster: StoryBroadcaster? = null
    var topicIntro = ""
    var editorRecommend = ""
}
