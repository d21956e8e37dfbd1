/*
 * Gson-serializable message payload naming a course, unit and part, with the JSON "type" key
 * carried in the mode property.
 */
package ai.ling.messenger.model

import ai.ling.messenger.defines.MessengerDefines

import com.google.gson.annotations.SerializedName

data class VideoCourseStartMessageModel(
  @SerializedName("course_id")
  val courseId: String,
  @SerializedName("unit_id")
  val unitId: String,
  @SerializedName("part_id")
  val partId: String,
  @SerializedName("type")
  val mode: MessengerDefines.VideoCoursePracticeMode
) : BaseMessageModel
