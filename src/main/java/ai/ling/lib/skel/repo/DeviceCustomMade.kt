/*
 * Pairs each customization code character with its lowercase name.
 */
package ai.ling.lib.skel.repo

enum class DeviceCustomMade(val customCode: Char, val customName: String) {
    NONE('N', "none"),
    CTRIP('R', "ctrip");

    companion object
}
