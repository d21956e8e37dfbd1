/*
 * Holds share parameters, with methodEnum mapping the nullable method string onto a MethodEnum.
 */
package ai.ling.luka.app.model.js

data class JsShareInfo2(
    val title: String = "",
    val content: String = "",
    val thumb: String = "",
    val url: String = "",
    val dataURL: String = "",
    val pageType: String = "",
    val method: String? = "",
    val extras: JsExtrasImageParameter?
) {
    val methodEnum: MethodEnum
        get() {
            // Null, like any unmatched string, yields LINK.
            method?.let {
                return MethodEnum(it)
            }
            return MethodEnum.LINK
        }
}
