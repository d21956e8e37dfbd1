/*
 * Question fields for Gson; lessonId and lessonName map to the JSON keys courseUnitID and
 * courseUnitName.
 */
package ai.ling.luka.app.model.js

import com.google.gson.annotations.SerializedName

data class JsPublishQuestion(
    val courseID: String,
    val courseName: String,
    @SerializedName("courseUnitID")
    val lessonId: String,
    @SerializedName("courseUnitName")
    val lessonName: String,
    val optionalQuestionID: String,
    val buttonContent: String
)
