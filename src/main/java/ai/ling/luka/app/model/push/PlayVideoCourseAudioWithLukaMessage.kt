/*
 * Gson maps the JSON keys unit_id, part_id and url onto lessonId, lessonUnit and audioUrl, while
 * courseId keeps its name.
 */
package ai.ling.luka.app.model.push

import com.google.gson.annotations.SerializedName

class PlayVideoCourseAudioWithLukaMessage(
    val courseId: String,
    @SerializedName("unit_id") val lessonId: String,
    @SerializedName("part_id") val lessonUnit: String,
    @SerializedName("url") val audioUrl: String
)
