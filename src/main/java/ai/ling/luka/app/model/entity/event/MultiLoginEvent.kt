/*
 * Event holding one read-only message string that is supplied at construction.
 */
package ai.ling.luka.app.model.entity.event

import ai.ling.luka.app.base.BaseEvent

class MultiLoginEvent(val msg: String): BaseEvent()
