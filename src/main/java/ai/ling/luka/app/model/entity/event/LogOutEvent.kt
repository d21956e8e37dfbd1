/*
 * Field-less BaseEvent subclass whose type alone carries its meaning.
 */
package ai.ling.luka.app.model.entity.event

import ai.ling.luka.app.base.BaseEvent

class LogOutEvent : BaseEvent()
