package ai.ling.luka.app.popup

import com.google.gson.annotations.SerializedName

/**
 * Gson reads and writes the same string that is kept in type.
 */
enum class PopupModelType(val type: String) {
    @SerializedName("version")
    VERSION("version"), // App 升级

    @SerializedName("message")
    MESSAGE("message"), // Message 消息

    @SerializedName("device")
    DEVICE("device"); // Robot 升级
}
