/*
 * Default start and end time strings used by the DeviceSilenceChatEntity constructor.
 */
@file:JvmName("DeviceSilenceChatEntityKt")

package ai.ling.luka.app.model.entity.ui

const val defaultSilenceChatStartTime: String = "00:00"

const val defaultSilenceChatEndTime: String = "24:00"
