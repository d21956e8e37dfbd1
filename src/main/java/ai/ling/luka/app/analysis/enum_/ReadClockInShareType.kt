/*
 * Clock-in share kinds, with the code held in the property tyep.
 */
package ai.ling.luka.app.analysis.enum_

enum class ReadClockInShareType(val tyep: String) {
    CLOCK_IN_SHARE("clock_in_share"),
    CLOCK_IN_REPORT_SHARE("clock_in_report_share")
}
