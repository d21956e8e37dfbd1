/*
 * Declares numeric codes for button and popup kinds, plus a serializable wrapper around a list of
 * popups.
 */
package ai.ling.luka.app.popup

import java.io.Serializable

const val BUTTON_TYPE_CLOSE = 1L
const val BUTTON_TYPE_UPGRADE = 2L
const val BUTTON_TYPE_LINK = 3L
const val BUTTON_TYPE_QUIT = 4L

const val POPUP_TYPE_APP_UPGRADE = 1L
const val POPUP_TYPE_MESSAGE = 2L
const val POPUP_TYPE_ROBOT_UPGRADE = 3L

/**
 * Wraps the list so a whole batch of popups serializes as one object.
 */
data class PopupsEntity(val popups: List<PopupEntity>) : Serializable
