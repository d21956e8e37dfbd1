/*
 * Image reference whose equality uses src only; url is mutable and starts empty.
 */
package ai.ling.luka.app.model.entity.ui

data class PopupImage(val src: String) {
    var url = ""
}
