/*
 * Holds a status bar height, which Gson reads from the statusHeight key.
 */
package ai.ling.luka.app.model.js

import com.google.gson.annotations.SerializedName

data class StatusBarHeight(
    @SerializedName("statusHeight")
    val statusBarHeight: Int
)
