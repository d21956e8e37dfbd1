/*
 * Holds a mutable string map that starts empty, and each instance gets its own.
 */
package ai.ling.luka.app.model.entity.event

import ai.ling.luka.app.base.BaseEvent

class DalteNixSpecialCollectionInitEvent : BaseEvent() {

    var dataWrapper = mutableMapOf<String, String>()
}
