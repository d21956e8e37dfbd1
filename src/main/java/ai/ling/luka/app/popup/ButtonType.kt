/*
 * Marker annotation for button-kind integers, kept at runtime for reflection.
 */
package ai.ling.luka.app.popup

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class ButtonType
