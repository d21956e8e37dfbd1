/*
 * Holds one serializable popup button: its label, numeric kind and URL.
 */
package ai.ling.luka.app.popup

import java.io.Serializable

data class ButtonEntity(val name: String, @ButtonType val type: Int, val url: String) : Serializable
