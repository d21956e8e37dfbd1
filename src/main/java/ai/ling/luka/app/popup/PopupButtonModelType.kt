/*
 * Button actions that Gson reads from the string codes "1" to "4", each also carrying the same
 * integer.
 */
package ai.ling.luka.app.popup

import com.google.gson.annotations.SerializedName

enum class PopupButtonModelType(private val type: Int) {
    @SerializedName("1")
    CLOSE(1), // 关闭

    @SerializedName("2")
    UPGRADE(2), // 升级

    @SerializedName("3")
    JUMP(3), // 跳转页面

    @SerializedName("4")
    QUIT(4); // 退出 App

    fun getType() : Int {
        return type
    }
}
