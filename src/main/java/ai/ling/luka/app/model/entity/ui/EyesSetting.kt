/*
 * Holds an eye mode, an auto-close flag and close/open times, which default to file-level
 * constants.
 */
package ai.ling.luka.app.model.entity.ui

data class EyesSetting(
    var mode: Int,
    var isAutoCloseEyes: Boolean,
    var closeEyesTime: String = defaultCloseEyesTime,
    var openEyesTime: String = defaultOpenEyesTime
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and a copy resets it to false.
     */
    var isSupported = false
}
