/*
 * Fetches a child's reading report, its share content and a paged daily reading list through
 * GraphQL queries run by ApiTaskExecutorManager. Each response is mapped into UI entities and
 * handed to postResult with an event type. Each public fetch builds its query from
 * PreferenceStore.childId and registers a callback through createExecutor. The query is sent with
 * updateData only when an executor comes back. The private map helpers turn a missing connection
 * or list into an empty list, and missing statistics into zeros, instead of failing.
 * toRecentReading and toEnglishProfile are public, and the homepage callback uses them to convert
 * the same fragments.
 */
package ai.ling.luka.app.model.repo

import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.ui.EnglishEnlightenmentReportProfile
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.ReadingDurationRecord
import ai.ling.luka.app.model.entity.ui.ReadingDurationRecordConnection
import ai.ling.luka.app.model.entity.ui.ReadingDurationRecordData
import ai.ling.luka.app.model.entity.ui.ReadingReport
import ai.ling.luka.app.model.entity.ui.ReadingReportShare
import ai.ling.luka.app.model.entity.ui.ReadingStatistics
import ai.ling.luka.app.model.entity.ui.ReadingTimesRecord
import ai.ling.luka.app.model.entity.ui.RecentReading
import ai.ling.luka.app.model.entity.ui.refreshWith
import analytics.AnalysisManager
import app.convert.PageInfoMapper
import app.convert.DalteNixMapper
import app.reading2.DailyReadingQuery
import app.reading2.ReadingReportQuery
import app.reading2.ShareReadingReportQuery
import app.settings.PreferenceStore
import com.apollographql.apollo.api.Input
import app.fragment.AssessmentFragment
import app.fragment.ReadingStatisticsFragment
import app.fragment.RecentReadingFragment
import java.text.SimpleDateFormat
import java.util.Date

object ReadingReportRepo {
    /**
     * ZZZZZ yields an offset with a colon, such as +08:00, so the report query gets an ISO-8601
     * style timestamp for the moment of the call.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ")

    /**
     * Converts each duration node into a ReadingDurationRecord in the order the server sent it,
     * and a null connection yields an empty list. The group fragment chain uses safe calls, so a
     * node without a group passes null to the mapper.
     */
    private fun mapDurationRecords(readingDurationRecordConnection: ReadingReportQuery.ReadingDurationRecordConnection?): List<ReadingDurationRecord> =
        if (readingDurationRecordConnection == null) {
            arrayListOf()
        } else {
            arrayListOf<ReadingDurationRecord>().apply {
                readingDurationRecordConnection.nodes().forEach {
                    this += ReadingDurationRecord(
                        it.duration(),
                        DalteNixMapper.toDalteNixGroup(it.dalteNixGroup()?.fragments()?.dalteNixGroupBaseFragment())
                    )
                }
            }
        }

    /**
     * A null report gives null statistics, an empty recent-reading list, null times records and a
     * null duration connection, so code reading the result must handle those nulls.
     */
    private fun buildReadingReport(readingReport: ReadingReportQuery.ReadingReport?): ReadingReport {
        if (readingReport == null) {
            return ReadingReport(null, arrayListOf(), null, null)
        }

        // Read once because it feeds both the total count, which defaults to 0 when absent, and
        // the mapped record list.
        val readingDurationRecordConnection = readingReport.readingDurationRecordConnection()
        return ReadingReport(
            mapStatistics(readingReport.readingStatistics().fragments().readingStatisticsFragment()),
            mapRecentReadings(readingReport.recentReadings()),
            mapTimesRecords(readingReport.readingTimesRecordConnection()),
            ReadingDurationRecordConnection(
                readingDurationRecordConnection?.totalCount() ?: 0,
                mapDurationRecords(readingDurationRecordConnection)
            )
        )
    }

    /**
     * Missing statistics become four zeros rather than null, so the report can still be displayed.
     */
    private fun mapStatistics(readingStatisticsFragment: ReadingStatisticsFragment?): ReadingStatistics =
        if (readingStatisticsFragment == null) {
            ReadingStatistics(0, 0, 0, 0)
        } else {
            ReadingStatistics(
                readingStatisticsFragment.totalDays(),
                readingStatisticsFragment.totalTimes(),
                readingStatisticsFragment.totalDuration(),
                readingStatisticsFragment.booksCount()
            )
        }

    /**
     * Same shape as mapDurationRecords, but each node keeps its times value instead of a duration.
     */
    private fun mapTimesRecords(readingTimesRecordConnection: ReadingReportQuery.ReadingTimesRecordConnection?): List<ReadingTimesRecord> =
        if (readingTimesRecordConnection == null) {
            arrayListOf()
        } else {
            arrayListOf<ReadingTimesRecord>().apply {
                readingTimesRecordConnection.nodes().forEach {
                    this += ReadingTimesRecord(
                        it.times(),
                        DalteNixMapper.toDalteNixGroup(it.dalteNixGroup()?.fragments()?.dalteNixGroupBaseFragment())
                    )
                }
            }
        }

    /**
     * Every entry goes through toRecentReading, so an entry whose fragment is missing becomes the
     * placeholder with an empty date and times of -1.
     */
    private fun mapRecentReadings(recentReadings: List<ReadingReportQuery.RecentReading>?): List<RecentReading> =
        if (recentReadings == null) {
            arrayListOf()
        } else {
            arrayListOf<RecentReading>().apply {
                recentReadings.forEach {
                    this += it.fragments().recentReadingFragment().let(::toRecentReading)
                }
            }
        }

    /**
     * Requests the detail report for the current child and posts it as READING_REPORT_DETAIL. The
     * query gets the literal 6 three times plus the current time formatted by dateFormat.
     */
    fun getReadingReportDetailData() {
        ApiTaskExecutorManager.createExecutor { data: ReadingReportQuery.Data?, e, _: String? ->
            data?.readingReport().let {
                val report = buildReadingReport(it)
                postResult(report, EventType.READING_REPORT_DETAIL, e)
            }
        }?.updateData(
            ReadingReportQuery(
                PreferenceStore.childId,
                6,
                Input.fromNullable(dateFormat.format(Date())),
                6,
                6
            )
        )
    }

    /**
     * A missing share payload turns the QR code and promotion text into empty strings, so a failed
     * request still posts a ReadingReportShare alongside the error.
     */
    fun getReadingReportShareData() {
        ApiTaskExecutorManager.createExecutor { data: ShareReadingReportQuery.ShareReadingReportData?, e, _: String? ->
            data?.shareReadingReport().let {
                postResult(
                    ReadingReportShare(it?.qrCodeContent() ?: "", it?.promotionContent() ?: ""),
                    EventType.READING_REPORT_DETAIL_SHARE,
                    e
                )
            }
        }?.updateData(ShareReadingReportQuery())
    }

    /**
     * Loads the daily reading records for dateTime, passing 21, the cursor pageInfo.endCursor and
     * two absent paging inputs. The caller's pageInfo is updated in place from the response, so
     * the next call continues from the new cursor.
     */
    fun getRecentReadingListData(dateTime: String, pageInfo: PageInfo) {

        ApiTaskExecutorManager.createExecutor { data: DailyReadingQuery.Data?, e, _: String? ->
            data?.dailyReading()?.pageInfo()?.fragments()?.pageInfoFragment()?.let {
                pageInfo.refreshWith(PageInfoMapper.toPageInfo(it))
            }
            // Records keep server order, and a null response or null node list leaves the list
            // empty.
            ArrayList<ReadingDurationRecord>().let { list ->
                data?.dailyReading()?.nodes()?.forEach {
                    list += ReadingDurationRecord(
                        duration = it.duration(),
                        dalteNixGroup = DalteNixMapper.toDalteNixGroup(it.dalteNixGroup()?.fragments()?.dalteNixGroupBaseFragment())
                    )
                }
                // Runs on every callback, failures included, recording dateTime and the total
                // count, which falls back to 0 when the response is missing.
                AnalysisManager.track(
                    AnalysisEventPool2.ReadingReportDateRead,
                    AnalysisManager.isAppKey to dateTime,
                    AnalysisManager.readingCountKey to (data?.dailyReading()?.totalCount() ?: 0)
                )
                // Returning the list from let hands it to the next let, which wraps and posts it.
                list
            }.let {
                // The total count also falls back to 0 here, so a failed request posts an empty
                // ReadingDurationRecordData together with e.
                postResult(
                    ReadingDurationRecordData(data?.dailyReading()?.totalCount() ?: 0, it),
                    EventType.READING_REPORT_RECENT_READING_LIST,
                    e
                )
            }
        }?.updateData(
                DailyReadingQuery(
                    Input.fromNullable(21),
                    Input.fromNullable(pageInfo.endCursor),
                    Input.absent(),
                    Input.absent(),
                    PreferenceStore.childId,
                    Input.fromNullable(dateTime)
                )
        )
    }

    /**
     * A null assessment yields the profile from the no-argument constructor. Otherwise the six
     * assessment values are copied into the profile in constructor order.
     */
    fun toEnglishProfile(assessmentFragment: AssessmentFragment?): EnglishEnlightenmentReportProfile {
        val defaultProfile = EnglishEnlightenmentReportProfile()
        return if (assessmentFragment != null) {
            EnglishEnlightenmentReportProfile(
                assessmentFragment.score(),
                assessmentFragment.times(),
                assessmentFragment.duration(),
                assessmentFragment.wordsCount(),
                assessmentFragment.sentencesCount(),
                assessmentFragment.percentageComplete()
            )
        } else {
            defaultProfile
        }
    }

    /**
     * A missing fragment maps to a placeholder with an empty date and times of -1. The third
     * argument is false in both branches.
     */
    fun toRecentReading(recentReadingFragment: RecentReadingFragment?): RecentReading =
        recentReadingFragment?.let {
            RecentReading(
                date = it.date(),
                times = it.times(),
                false
            )
        } ?: RecentReading(
            date = "",
            times = -1,
            false
        )
}
