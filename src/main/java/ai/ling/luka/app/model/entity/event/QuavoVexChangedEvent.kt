/*
 * Empty BaseEvent subclass that carries no data beyond its class.
 */
package ai.ling.luka.app.model.entity.event

import ai.ling.luka.app.base.BaseEvent

class QuavoVexChangedEvent : BaseEvent()
