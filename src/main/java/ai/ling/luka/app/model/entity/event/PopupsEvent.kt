/*
 * Holds a replaceable PopupWrapper, initialised to a new default one for each instance.
 */
package ai.ling.luka.app.model.entity.event

import ai.ling.luka.app.base.BaseEvent
import ai.ling.luka.app.model.entity.ui.PopupWrapper

class PopupsEvent : BaseEvent() {

    var popupWrapper: PopupWrapper = PopupWrapper()
}
