/*
 * Field-less BaseEvent subclass even though its name lacks an Event suffix.
 */
package ai.ling.luka.app.model.entity.event

import ai.ling.luka.app.base.BaseEvent

class FamilyNotification : BaseEvent()
