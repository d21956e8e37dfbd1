/*
 * Pairs each function constant with its snake_case string identifier.
 */
package ai.ling.luka.app.model.js

enum class VersionCtrlFunctionName(val function: String) {
    CloudDiskPushAll("cloud_disk_push_all"),
    BaiduDiskPushAll("baidu_disk_push_all")
}
