/*
 * Push payload for a voice item in an album, adding a version and a tag to PushStoryEntity.
 */
package ai.ling.luka.app.model.entity.ui

import ai.ling.luka.app.model.push.PushStoryEntity

data class PushVoiceEntity(
    val type: String,
    val albumId: String,
    val voiceVersion: Int,
    val voiceTag: String,
): PushStoryEntity() {
    /**
     * These fields are declared in the body, not the constructor, so the data class leaves them
     * out of equals, hashCode and copy.
     */
    var listType: String = ""
    var listId: String = ""
    var boundTypeId : String = ""
}
