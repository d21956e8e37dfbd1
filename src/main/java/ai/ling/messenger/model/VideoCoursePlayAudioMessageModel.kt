/*
 * Payload naming a video course's course, unit and part, with the audio URL serialized as url.
 */
package ai.ling.messenger.model

import com.google.gson.annotations.SerializedName

data class VideoCoursePlayAudioMessageModel(
    @SerializedName("course_id") val courseId: String,
    @SerializedName("unit_id") val unitId: String,
    @SerializedName("part_id") val partId: String,
    @SerializedName("url") val audioResourceUrl: String) : BaseMessageModel
