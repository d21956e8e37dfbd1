/*
 * Mutable serializable popup model whose nullable fields all default to null, so a no-argument
 * constructor exists.
 */
package ai.ling.luka.app.popup

import java.io.Serializable

data class PopupModel(var appVersion: String? = null, var image: String? = null, var title: String? = null, var content: String? = null, var isClose: Boolean? = null, var button: List<PopupButtonModel>? = null) : Serializable {
}
