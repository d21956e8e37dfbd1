package ai.ling.luka.app.analysis.enum_

/**
 * Device entry methods, click or pull_down, held in type.
 */
enum class DeviceEnterType(val type: String) {
    CLICK("click"),
    PULLDOWN("pull_down");
}
