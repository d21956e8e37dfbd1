/*
 * Extension flags on DeviceStatus: reading matches BOOK only, while story matches both STORY and
 * PUSH.
 */
@file:JvmName("DeviceStatusMessageKt")

package ai.ling.luka.app.model.entity.ui

val DeviceStatus.isReadingBook: Boolean
    get() = this == DeviceStatus.BOOK

val DeviceStatus.isStoryStatus: Boolean
    get() = this == DeviceStatus.STORY || this == DeviceStatus.PUSH
