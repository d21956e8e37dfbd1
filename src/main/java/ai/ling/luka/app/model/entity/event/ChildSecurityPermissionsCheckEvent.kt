/*
 * Carries one read-only ChildSecurityPermissionsCheckEventType that names which request to make.
 */
package ai.ling.luka.app.model.entity.event

import ai.ling.luka.app.base.BaseEvent

class ChildSecurityPermissionsCheckEvent(val type: ChildSecurityPermissionsCheckEventType): BaseEvent()
