/*
 * Empty subclass of BaseEvent whose type is the only information it carries.
 */
package ai.ling.luka.app.model.entity.event

import ai.ling.luka.app.base.BaseEvent

class ApplicationResumeEvent: BaseEvent() {
}
