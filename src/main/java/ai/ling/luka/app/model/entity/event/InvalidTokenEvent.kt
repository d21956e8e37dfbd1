/*
 * Empty event class that holds no token or other payload data.
 */
package ai.ling.luka.app.model.entity.event

import ai.ling.luka.app.base.BaseEvent

class InvalidTokenEvent : BaseEvent()
