/*
 * Serializable, mutable night mode settings; defaults enable it from 20:00 to 06:00, so the span
 * crosses midnight.
 */
package ai.ling.luka.app.model.entity.ui

import java.io.Serializable

data class NightMode(
    var robotId: String = "",
    var openNightMode: Boolean = true,
    var nightModeStart: String = "20:00",
    var nightModeEnd: String = "06:00"
) : Serializable
