/*
 * Holds a replaceable string-to-string map, created empty for each instance so events never share
 * one.
 */
package ai.ling.luka.app.model.entity.event

import ai.ling.luka.app.base.BaseEvent

class DalteNixSpecialInitEvent : BaseEvent() {

    var dataWrapper = mutableMapOf<String, String>()
}
