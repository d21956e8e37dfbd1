/*
 * Maps three earn-coins report tasks to the string id each constant carries.
 */
package ai.ling.luka.app.model.entity.ui

enum class ReportEarnCoinsTaskDotId(val id: String) {
    LUKA_COIN_FIRST_USE("app_use_first"),
    CLOUD_DISK_FIRST_PUSH("app_use_cloud_push_first"),
    BAIDU_DISK_FIRST_PUSH("app_use_baidu_push_first")
}
