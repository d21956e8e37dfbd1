/*
 * Sends reading clock-in analytics events through AnalysisManager.report. The object holds two
 * pieces of shared state, the current activity and the selected rule. Most report methods attach
 * activity id and name and rule id, name and days as the same five leading pairs. If either is
 * unset, these pairs fall back to "" and 0. After them come event-specific values: the day number,
 * a status mapped to a result code, a yyyy-MM-dd start date, comma-joined book ids, or the
 * activity and rule of a clicked history record.
 */
package ai.ling.luka.app.utils

import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.analysis.enum_.ReadClockInResult
import ai.ling.luka.app.analysis.enum_.SharePlatformType
import ai.ling.luka.app.analysis.enum_.ShareResult
import ai.ling.luka.app.model.entity.ui.ReadingClockIn
import ai.ling.luka.app.model.entity.ui.ReadingClockInActivityEntity
import ai.ling.luka.app.model.entity.ui.ReadingClockInRule
import ai.ling.luka.app.model.entity.ui.ReadingClockInStatus
import analytics.AnalysisManager
import org.joda.time.DateTime

/**
 * 打卡相关上报
 */
object ClockInReporter {

    /**
     * Only COMPLETED maps to the SUCCESS result; every other status, including null (for example
     * from a null history record), maps to FAILED.
     */
    private fun statusToResult(status: ReadingClockInStatus?) = if (status == ReadingClockInStatus.COMPLETED) ReadClockInResult.SUCCESS.result
    else ReadClockInResult.FAILED.result

    /**
     * 阅读打卡活动 (set by ClockInPresenter when the activity query returns; pages read it through
     * getCurrentActivity)
     */
    private var currentActivity: ReadingClockInActivityEntity? = null

    fun getCurrentActivity(): ReadingClockInActivityEntity? = currentActivity

    /**
     * Replaces the shared activity that every later report reads; passing null makes the following
     * reports send "" for activity id and name.
     */
    fun setCurrentActivity(activity: ReadingClockInActivityEntity?) {
        currentActivity = activity
    }

    /**
     * 当前选中打卡规则
     */
    var currentRule: ReadingClockInRule? = null

    /**
     * reduce throws on an empty list, so the empty case returns "" first; ["a","b","c"] becomes
     * "a,b,c" and a single id is returned unchanged.
     */
    private fun join(ids: List<String>) = if (ids.isEmpty()) "" else ids.reduce { acc, bookId -> "$acc,$bookId" }

    /**
     * 排行榜点击
     */
    fun reportRankingClick(reportDay: Int) {
        // reportDay is sent as given, next to the five shared activity and rule pairs.
        AnalysisManager.report(AnalysisEventPool2.ClockInRankingAction,
                AnalysisManager.bookNameKey to (currentActivity?.activityId ?: ""),
                AnalysisManager.recommendBookIdKey to (currentActivity?.activityName ?: ""),
                AnalysisManager.pressKey to (currentRule?.id ?: ""),
                AnalysisManager.resultOfShareAlt2Key to (currentRule?.ruleName ?: ""),
                AnalysisManager.uploadTypeAltKey to (currentRule?.days ?: 0),
                AnalysisManager.skuTypeAltKey to reportDay
        )
    }

    /**
     * 每日打卡上报
     */
    fun reportDayClockIn(reportDay: Int, clockInStatus: ReadingClockInStatus) {
        // The day's status is reduced to a success or failed code by statusToResult and sent under
        // bindTimeKey.
        AnalysisManager.report(AnalysisEventPool2.ClockInDayReportAction,
                AnalysisManager.bookNameKey to (currentActivity?.activityId ?: ""),
                AnalysisManager.recommendBookIdKey to (currentActivity?.activityName ?: ""),
                AnalysisManager.pressKey to (currentRule?.id ?: ""),
                AnalysisManager.resultOfShareAlt2Key to (currentRule?.ruleName ?: ""),
                AnalysisManager.uploadTypeAltKey to (currentRule?.days ?: 0),
                AnalysisManager.skuTypeAltKey to reportDay,
                AnalysisManager.bindTimeKey to statusToResult(clockInStatus)
        )
    }

    /**
     * 分享到社交媒体
     */
    fun reportShare(currentDay: Int, platformType: SharePlatformType, shareResult: ShareResult) {
        AnalysisManager.report(AnalysisEventPool2.ClockInShareAction
        )
    }

    /**
     * 添加打卡
     */
    fun reportAddClockIn(startDate: DateTime?, selectedBookIds: List<String>) {
        // startDate is formatted with the Joda pattern yyyy-MM-dd, and a null date yields ""
        // through orEmpty; book ids are comma-joined, and an empty selection gives "".
        AnalysisManager.report(AnalysisEventPool2.AddClockInAction,
                AnalysisManager.bookNameKey to (currentActivity?.activityId ?: ""),
                AnalysisManager.recommendBookIdKey to (currentActivity?.activityName ?: ""),
                AnalysisManager.pressKey to (currentRule?.id ?: ""),
                AnalysisManager.resultOfShareAlt2Key to (currentRule?.ruleName ?: ""),
                AnalysisManager.uploadTypeAltKey to (currentRule?.days ?: 0),
                AnalysisManager.promotionsIdKey to (startDate?.toString("yyyy-MM-dd").orEmpty()),
                AnalysisManager.activityNameKey to join(selectedBookIds)
        )
    }

    /**
     * 历史打卡点击
     */
    fun reportRecordClick(clockIn: ReadingClockIn?) {
        // The clicked record's own activity and rule go under separate keys from the current ones,
        // so both the current selection and the history entry are reported; a null clockIn sends
        // "" and 0 for the record fields and the FAILED result.
        val activityEntity = clockIn?.readingActivity
        val rule = clockIn?.readingRule
        AnalysisManager.report(AnalysisEventPool2.ClockInHistoryReportAction,
                AnalysisManager.bookNameKey to (currentActivity?.activityId ?: ""),
                AnalysisManager.recommendBookIdKey to (currentActivity?.activityName ?: ""),
                AnalysisManager.pressKey to (currentRule?.id ?: ""),
                AnalysisManager.resultOfShareAlt2Key to (currentRule?.ruleName ?: ""),
                AnalysisManager.uploadTypeAltKey to (currentRule?.days ?: 0),
                AnalysisManager.rootCategoryNameKey to (activityEntity?.activityId ?: ""),
                AnalysisManager.subcategoryIdAltKey to (activityEntity?.activityName ?: ""),
                AnalysisManager.subcategoryNameAltKey to (rule?.id ?: ""),
                AnalysisManager.readDateKey to (rule?.ruleName ?: ""),
                AnalysisManager.readCountKey to (rule?.days ?: 0),
                AnalysisManager.bindTimeKey to statusToResult(clockIn?.status)
        )
    }
}
