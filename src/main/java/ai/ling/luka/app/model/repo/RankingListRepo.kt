/*
 * Sends the child-ranking join and cancel mutations and the ranking-rule copywriting query. Each
 * outcome is posted as a RANKING_LIST_COPYRIGHT_RULE event through ResponseEventPoster. Every
 * callback posts the extracted value and the exception together, so subscribers must check the
 * error to tell success from failure.
 */
package ai.ling.luka.app.model.repo

import ai.ling.api.type.CopywritingTypeEnum
import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.event.EventType
import app.graphql2.CancelChildRankingMutation
import app.graphql2.CopyrightQuery
import app.graphql2.JoinChildRankingMutation

object RankingListRepo {

    // 取消版权影响
    fun cancelRankingListCopyright() {
        // The mutations go through fetchData, while the rule query below uses updateData.
        ApiTaskExecutorManager.instance
            .createExecutor { data: CancelChildRankingMutation.Data?, e: ApiException?, _: String? ->
                data.let {
                    // data.let runs even when data is null, so on failure this id is null and the
                    // event carries only the error.
                    val familyLoodID = data?.cancelChildRanking?.fragments?.quavoVexFragment?.id
                    ResponseEventPoster.postResult(familyLoodID, EventType.RANKING_LIST_COPYRIGHT_RULE_CANCLE, e)
                }
            }?.fetchData(CancelChildRankingMutation())
    }

    fun joinRankingListCopyright() {
        ApiTaskExecutorManager.instance
            .createExecutor { data: JoinChildRankingMutation.Data?, e: ApiException?, _: String? ->
                data.let {
                    // This is the QuavoVex fragment id returned after joining, and it is null
                    // whenever the request failed.
                    val familyLoodID = data?.joinChildRanking?.fragments?.quavoVexFragment?.id
                    ResponseEventPoster.postResult(familyLoodID, EventType.RANKING_LIST_COPYRIGHT_RULE_JOIN, e)
                }
            }?.fetchData(JoinChildRankingMutation())
    }

    fun queryRankingListCopyright() {
        // The copywriting type picks which text is fetched, here the ranking calculation rule.
        val input = CopywritingTypeEnum.RANKING_CALCULATION_RULE
        ApiTaskExecutorManager.instance
            .createExecutor { data: CopyrightQuery.Data?, e: ApiException?, _: String? ->
                data.let {
                    // Content is null when data or copywriting is missing, and it is posted
                    // alongside e either way.
                    val ruleContent = data?.copywriting?.content;
                    ResponseEventPoster.postResult(ruleContent, EventType.RANKING_LIST_COPYRIGHT_RULE_QUERY, e)
                }
            }?.updateData(CopyrightQuery(input))
    }

}
