/*
 * Minimal view contract that shows a PopupWrapper or hides the popup.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.model.entity.ui.PopupWrapper

interface PopupView {
    fun showPopup(popupWrapper: PopupWrapper)
    fun hidePopup()
}
