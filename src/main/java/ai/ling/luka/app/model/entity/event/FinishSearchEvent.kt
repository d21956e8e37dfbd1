/*
 * BaseEvent subclass without members that is distinguished only by its type.
 */
package ai.ling.luka.app.model.entity.event

import ai.ling.luka.app.base.BaseEvent

class FinishSearchEvent : BaseEvent()
