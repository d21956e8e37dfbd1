/*
 * Image width and height as integers, both defaulting to zero.
 */
package ai.ling.luka.app.model.js

data class JsExtrasImageParameter(
    val imageWidth: Int = 0,
    val imageHeight: Int = 0
)
