package ai.ling.luka.app.analysis.enum_

// 分享结果分析类型
enum class ShareResult(val result: String) {
    // 成功
    SUCCESS("success"),
    // 失败、未完成
    FAILURE("failure"),
    // 取消、未执行
    CANCEL("cancel")
}
