/*
 * Default eye close and open times used by the EyesSetting constructor.
 */
@file:JvmName("EyesSettingKt")

package ai.ling.luka.app.model.entity.ui

val defaultCloseEyesTime = "20:00"

val defaultOpenEyesTime = "06:00"
