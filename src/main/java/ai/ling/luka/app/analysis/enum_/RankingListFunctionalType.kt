package ai.ling.luka.app.analysis.enum_

import analysis.AnalysisEvent

// JOINED_ACTION: 参与活动
// COPYRIGHT_RULE: 版权保护协议
enum class RankingListFunctionalType(val value: String) : AnalysisEvent {
    COPYRIGHT_RULE("copyright"),
    JOINED_ACTION("joined_action")
}
