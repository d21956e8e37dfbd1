/*
 * Share title, content, thumb and url strings, each defaulting empty.
 */
package ai.ling.luka.app.model.js

data class JsShareInfo(
    val title: String = "",
    val content: String = "",
    val thumb: String = "",
    val url: String = ""
)
