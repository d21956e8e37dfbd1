/*
 * Holds a mutable string map that starts empty, with a fresh map for every instance.
 */
package ai.ling.luka.app.model.entity.event

import ai.ling.luka.app.base.BaseEvent

class ListenSpecialInitEvent : BaseEvent() {

    var dataWrapper = mutableMapOf<String, String>()
}
