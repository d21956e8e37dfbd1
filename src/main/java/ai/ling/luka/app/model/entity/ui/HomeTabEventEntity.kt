package ai.ling.luka.app.model.entity.ui

import ai.ling.luka.app.page.activity.MainActivity
import ai.ling.luka.app.widget.HomeTabEvent

/**
 * Pairs the tab an event targets with the event itself, and the tab's own icon and link.
 */
data class HomeTabEventEntity(val tabType: MainActivity.HomeTabEnum, val tabEvent: HomeTabEvent, val icon: String = "", val link: String = "")
