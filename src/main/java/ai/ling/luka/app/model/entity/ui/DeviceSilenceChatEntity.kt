/*
 * Holds an open flag and start and end time strings; by default it is open from 00:00 to 24:00.
 */
package ai.ling.luka.app.model.entity.ui

data class DeviceSilenceChatEntity (
    var isOpen: Boolean = true,
    var startTime: String = defaultSilenceChatStartTime,
    var endTime: String = defaultSilenceChatEndTime
)
