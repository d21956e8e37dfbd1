/*
 * Immutable serializable popup with its kind, title, content, close and force flags, and buttons.
 */
package ai.ling.luka.app.popup

import java.io.Serializable

data class PopupEntity(val id: String, @PopupType val popupType: Int, val title: String, val content: String, val canBeClose: Int, val isForce: Int, val button: Array<ButtonEntity>) : Serializable
