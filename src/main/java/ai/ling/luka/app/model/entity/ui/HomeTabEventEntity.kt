package ai.ling.luka.app.model.entity.ui

import ai.ling.luka.app.page.activity.MainActivity
import ai.ling.luka.app.widget.HomeTabEvent

/**
 * Pairs the tab an event targets with the event itself.
 */
data class HomeTabEventEntity(val tabType: MainActivity.HomeTabEnum, val tabEvent: HomeTabEvent)
