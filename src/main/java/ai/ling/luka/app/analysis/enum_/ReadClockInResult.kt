/*
 * Reading clock-in outcome, failed or success, held in result.
 */
package ai.ling.luka.app.analysis.enum_

enum class ReadClockInResult(val result: String) {
    FAILED("failed"),
    SUCCESS("success")
}
