/*
 * An event type built on BaseEvent that adds no members.
 */
package app.ui.theme

import ai.ling.luka.app.base.BaseEvent

class AppThemeBase : BaseEvent()
