/*
 * Wraps version-control entries for JSON serialization.
 */
package ai.ling.luka.app.model.js

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder

data class JsSetFunctionVersionControl(val versionControl: List<JsFunctionVersionCtrl>) {
    /**
     * Underscored keys: versionControl becomes version_control, isSupport becomes is_support.
     */
    fun toJson(): String = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .create().toJson(this)
}
