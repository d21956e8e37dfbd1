/*
 * Carries course and lesson fields; Gson reads lessonId and lessonName from the courseUnitID and
 * courseUnitName keys.
 */
package ai.ling.luka.app.model.js

import com.google.gson.annotations.SerializedName

data class JsViewParentArea(
    val courseID: String,
    val courseName: String,
    @SerializedName("courseUnitID")
    val lessonId: String,
    @SerializedName("courseUnitName")
    val lessonName: String,
    val buttonContent: String
)
