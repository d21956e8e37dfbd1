/*
 * Shows a nullable ranking list together with the isMore and hasMore flags.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.model.entity.ui.ReadingClockInRankingListEntity

interface RankingView: HintView {
    fun showRanking(
        list: ReadingClockInRankingListEntity?,
        isMore: Boolean,
        hasMore: Boolean
    )
}
