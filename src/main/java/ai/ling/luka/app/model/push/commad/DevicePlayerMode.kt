/*
 * Loop-mode flags that PlayerModeSetCommand appends to "audio loop set".
 */
package ai.ling.luka.app.model.push.commad

enum class DevicePlayerMode(val mode: String) {
    // 单曲循环
    SINGLE_CYCLE("--single"),
    // 列表循环
    LIST_CYCLE("--list"),
    // 随机播放
    RANDOM_PLAY("--random"),
    // 不循环
    NONE("--none")
}
