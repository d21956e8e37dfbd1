package ai.ling.luka.app.constant

import ai.ling.luka.app.base.BaseEvent

/**
 * The user's recordings changed (an upload finished)
 */
class AppEvent : BaseEvent() {
    fun send() = post()
}

/**
 * Upload progress of a captured book, in percent
 */
class ListUpdateEvent(val data: Int) : BaseEvent()

/**
 * The user's data (children, devices) changed on the server
 */
class UserDataChangedEvent : BaseEvent()

/**
 * A push message arrived
 */
class JpushEvent : BaseEvent()

/**
 * A message from the server that every screen shows in a dialog
 */
class MessageEvent(val message: String) : BaseEvent()
