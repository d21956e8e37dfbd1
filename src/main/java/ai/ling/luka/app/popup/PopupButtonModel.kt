/*
 * Mutable, serializable button model whose fields all default to null.
 */
package ai.ling.luka.app.popup

import java.io.Serializable

data class PopupButtonModel(
    var type: PopupButtonModelType? = null,
    var name: String? = null,
    var url: String? = null
) : Serializable
