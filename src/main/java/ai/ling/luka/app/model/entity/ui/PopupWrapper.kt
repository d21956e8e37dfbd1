/*
 * Mutable container for a list of popups, empty until assigned.
 */
package ai.ling.luka.app.model.entity.ui

class PopupWrapper {
    var popups: List<Popup> = emptyList()
}
