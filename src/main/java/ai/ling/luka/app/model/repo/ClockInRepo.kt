/*
 * Wraps the reading clock-in queries and the create mutation. Each method builds a request, sends
 * it through an executor from ApiTaskExecutorManager, and in the callback maps the response into
 * UI entities. It then posts them, with the error, under its own event type. Nothing is cached
 * here. The only state carried between calls is the caller's PageInfo: its endCursor picks the
 * page to ask for, and the callback refreshes it from the response so the next call continues
 * after that page. A blank cursor asks for the first page, and every paged query asks for
 * PAGE_SIZE items.
 */
package ai.ling.luka.app.model.repo

import ai.ling.api.type.RuleDateInput
import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.ui.ClockInProfile
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.ReadingClockIn
import ai.ling.luka.app.model.entity.ui.ReadingClockInActivityEntity
import ai.ling.luka.app.model.entity.ui.ReadingClockInRankingListEntity
import ai.ling.luka.app.model.entity.ui.ReadingClockInRule
import ai.ling.luka.app.model.entity.ui.refreshWith
import app.convert.DalteNixMapper
import app.convert.PageInfoMapper
import app.reading.ClockInHistoriesQuery
import app.reading.CreateReadingClockInMutation
import app.reading.DailyReadingClockInReportQuery
import app.reading.ReadingClockInActivityQuery
import app.reading.ReadingClockInRankingListQuery
import app.reading.ReadingRulesQuery
import app.reading.WeeklyReadingClockInReportQuery
import com.apollographql.apollo.api.Input
import org.joda.time.DateTime

/**
 * Reading clock-in: rules, creating a clock-in, its daily and weekly reports and its ranking.
 * Results are posted as events; the report calls page the books read through [PageInfo].
 */
object ClockInRepo {

    /**
     * Each rule is mapped from its fragment. Missing data gives an empty list, which is still
     * posted alongside any error.
     */
    fun getReadingClockInRules() {
        ApiTaskExecutorManager.createExecutor<ReadingRulesQuery.Data> { data, e, _ ->
            val rules = data?.readingClockInRules()?.map { toRule(it.fragments().readingRuleFragment()) }.orEmpty()
            ResponseEventPoster.postResult(rules, EventType.READING_CLOCK_RULES, e)
        }?.updateData(ReadingRulesQuery())
    }

    fun createReadingClockIn(activityId: String, startDate: String, ruleId: String, dalteNixGroupIds: List<String>) {
        // A blank activityId is sent as null rather than as an empty string; the other fields are
        // passed as given.
        val input = RuleDateInput.builder()
            .activityId(activityId.ifBlank { null })
            .startDate(startDate)
            .ruleId(ruleId)
            .dalteNixGroupIds(dalteNixGroupIds)
            .build()
        ApiTaskExecutorManager.createExecutor<CreateReadingClockInMutation.Data> { data, e, _ ->
            val current = data?.createReadingClockIn()?.currentReadingClockIn()
            // Null when the mutation returns no current clock-in; that null is then posted, with
            // the error if there is one.
            val clockIn = current?.let {
                toClockIn(it.fragments().readingClockInFragment()).apply {
                    // Records from the response replace the ones set by toClockIn only when the
                    // list is present; a missing list keeps toClockIn's value.
                    readingRecords = it.readingRecords()?.map { record ->
                        toRecord(record.fragments().readingClockInRecordFragment())
                    } ?: readingRecords
                }
            }
            ResponseEventPoster.postResult(clockIn, EventType.CREATE_READING_CLOCK, e)
        }?.updateData(CreateReadingClockInMutation(input))
    }

    /**
     * One day of a clock-in: the record with its score and the books read that day.
     */
    fun reportDailyReadingClockIn(clockInRecordId: String, pageInfo: PageInfo) {
        // Asks for PAGE_SIZE books after pageInfo's cursor and leaves the last two inputs absent.
        // The callback maps the record and its score, then moves the cursor on.
        ApiTaskExecutorManager.createExecutor<DailyReadingClockInReportQuery.Data> { data, e, _ ->
            val report = data?.dayReadingClockInReport()
            val record = report?.let {
                toRecord(it.fragments().readingClockInRecordFragment()).apply {
                    val score = it.readingScore()
                    // bookGroups is set only when toScore returns a score. Nodes that map to null
                    // are dropped by mapNotNull, so a page of 20 nodes can yield fewer groups.
                    readingScore = toScore(score?.fragments()?.readingScoreFragment())?.apply {
                        bookGroups = score?.pictureBooks()?.nodes()?.mapNotNull { node ->
                            DalteNixMapper.toSimpleDalteNixGroup(node.dalteNixGroup()?.fragments()?.dalteNixListBaseFragment())
                        }.orEmpty()
                    }
                    // The cursor moves only when the page info is present. A response without it
                    // leaves pageInfo as it was, so a repeat call asks for the same page.
                    score?.pictureBooks()?.pageInfo()?.fragments()?.pageInfoFragment()?.let { fragment ->
                        pageInfo.refreshWith(PageInfoMapper.instance.toPageInfo(fragment))
                    }
                }
            }
            ResponseEventPoster.postResult(record, EventType.READING_CLOCK_RECORD, e)
        }?.updateData(
            DailyReadingClockInReportQuery(
                clockInRecordId,
                Input.fromNullable(PAGE_SIZE),
                Input.fromNullable(pageInfo.endCursor.ifBlank { null }),
                Input.absent(),
                Input.absent()
            )
        )
    }

    /**
     * A whole clock-in: its days, the child, the score and the books read.
     */
    fun reportWeeklyReadingClockIn(clockInId: String, pageInfo: PageInfo) {
        // Builds the same kind of paged request as the daily report, keyed by the clock-in id. The
        // callback maps the whole clock-in with its child, its days and its score.
        ApiTaskExecutorManager.createExecutor<WeeklyReadingClockInReportQuery.Data> { data, e, _ ->
            val report = data?.readingClockInReport()
            val clockIn = report?.let {
                toClockIn(it.fragments().readingClockInFragment()).apply {
                    // Child conversion is delegated to QuavoVexRepo; a missing child fragment is
                    // passed to it as null.
                    child = QuavoVexRepo.toChildInfo(it.child()?.fragments()?.childFragment())
                    // As in createReadingClockIn, a missing records list keeps the value set by
                    // toClockIn.
                    readingRecords = it.readingRecords()?.map { record ->
                        toRecord(record.fragments().readingClockInRecordFragment())
                    } ?: readingRecords
                    val score = it.readingScore()
                    readingScore = toScore(score?.fragments()?.readingScoreFragment())?.apply {
                        bookGroups = score?.pictureBooks()?.nodes()?.mapNotNull { node ->
                            DalteNixMapper.toSimpleDalteNixGroup(node.dalteNixGroup()?.fragments()?.dalteNixListBaseFragment())
                        }.orEmpty()
                    }
                    score?.pictureBooks()?.pageInfo()?.fragments()?.pageInfoFragment()?.let { fragment ->
                        pageInfo.refreshWith(PageInfoMapper.instance.toPageInfo(fragment))
                    }
                }
            }
            ResponseEventPoster.postResult(clockIn, EventType.READING_CLOCK_REPORT, e)
        }?.updateData(
            WeeklyReadingClockInReportQuery(
                clockInId,
                Input.fromNullable(PAGE_SIZE),
                Input.fromNullable(pageInfo.endCursor.ifBlank { null }),
                Input.absent(),
                Input.absent()
            )
        )
    }

    /**
     * Pages the entries of one ranking list, using the same cursor rules as the reports; the
     * ranking id is wrapped in Input.fromNullable.
     */
    fun getReadingClockInRankingList(clockInRankingId: String, pageInfo: PageInfo) {
        ApiTaskExecutorManager.createExecutor<ReadingClockInRankingListQuery.Data> { data, e, _ ->
            val list = data?.readingClockInRankingList()?.let { rankingList ->
                rankingList.readingRankings()?.pageInfo()?.fragments()?.pageInfoFragment()?.let { fragment ->
                    pageInfo.refreshWith(PageInfoMapper.instance.toPageInfo(fragment))
                }
                ReadingClockInRankingListEntity().apply {
                    // Start and end dates arrive as strings and are parsed with Joda's
                    // DateTime.parse.
                    startDate = DateTime.parse(rankingList.startDate())
                    endDate = DateTime.parse(rankingList.endDate())
                    // Each ranking node is mapped from its fragment and given its child; a
                    // response with no rankings gives an empty list.
                    nodes = rankingList.readingRankings()?.nodes()?.map { node ->
                        toRanking(node.fragments().clockInRankFragment()).apply {
                            child = QuavoVexRepo.toChildInfo(node.child()?.fragments()?.childFragment())
                        }
                    }.orEmpty()
                }
            }
            ResponseEventPoster.postResult(list, EventType.READING_CLOCK_RANKING_LIST, e)
        }?.updateData(
            ReadingClockInRankingListQuery(
                Input.fromNullable(clockInRankingId),
                Input.fromNullable(PAGE_SIZE),
                Input.fromNullable(pageInfo.endCursor.ifBlank { null }),
                Input.absent(),
                Input.absent()
            )
        )
    }

    /**
     * The clock-in home: the current clock-in (first page only, with its activity and days) and one
     * page of past clock-ins after [pageInfo]'s cursor, which is moved on to the page received.
     */
    fun getClockInProfile(pageInfo: PageInfo) {
        // Read before the request because the callback refreshes pageInfo. It is true only when
        // the cursor is blank, and it is sent as the query's last argument.
        val isFirstPage = pageInfo.endCursor.isBlank()
        ApiTaskExecutorManager.createExecutor<ClockInHistoriesQuery.Data> { data, e, _ ->
            val root = data?.currentReadingClockIn
            val profile = root?.let {
                ClockInProfile().apply {
                    // Null when the response carries no current clock-in.
                    currentClockIn = it.currentReadingClockIn?.let { current ->
                        toClockIn(current.fragments.readingClockInFragment).apply {
                            readingActivity = toActivity(current.readingActivity?.fragments?.readingActivityFragment)
                            readingRecords = current.readingRecords.map { record ->
                                toRecord(record.fragments.readingClockInRecordFragment)
                            }.ifEmpty { readingRecords }
                        }
                    }
                    // Past clock-ins are built field by field from each node rather than through
                    // toClockIn. Activity is reduced to id and name, and rule to id, name and
                    // days.
                    clockInHistories = it.readingClockIns?.nodes?.map { node ->
                        ReadingClockIn().apply {
                            id = node.id
                            // Dates here are built with the DateTime constructor on the node
                            // values, not with DateTime.parse as in the ranking list.
                            startDate = DateTime(node.startDate)
                            endDate = DateTime(node.endDate)
                            totalDays = node.totalDays
                            status = toStatus(node.status)
                            readingActivity = node.readingActivity?.let { activity ->
                                ReadingClockInActivityEntity().apply {
                                    activityId = activity.id
                                    activityName = activity.name
                                }
                            }
                            readingRule = node.readingRule?.let { rule ->
                                ReadingClockInRule().apply {
                                    id = rule.id
                                    ruleName = rule.name
                                    days = rule.days
                                }
                            }
                        }
                    }.orEmpty()
                    // Moves the cursor to the end of the history page received; without page info
                    // the cursor stays where it was.
                    it.readingClockIns?.pageInfo?.fragments?.pageInfoFragment?.let { fragment ->
                        pageInfo.refreshWith(PageInfoMapper.instance.toPageInfo(fragment))
                    }
                }
            }
            // The profile is null when the response has no root, and that null is posted with the
            // error.
            ResponseEventPoster.postResult(profile, EventType.READING_CLOCK_IN_HISTORIES, e)
        }?.updateData(
            ClockInHistoriesQuery(
                Input.fromNullable(PAGE_SIZE),
                Input.fromNullable(pageInfo.endCursor.ifBlank { null }),
                Input.absent(),
                Input.absent(),
                isFirstPage
            )
        )
    }

    /**
     * The current reading clock-in activity (popup image, link), null when there is none.
     */
    fun getReadingClockInActivity() {
        ApiTaskExecutorManager.createExecutor<ReadingClockInActivityQuery.Data> { data, e, _ ->
            val activity = toActivity(data?.readingClockInActivity?.fragments?.readingActivityFragment)
            ResponseEventPoster.postResult(activity, EventType.READING_CLOCK_ACTIVITY, e)
        }?.updateData(ReadingClockInActivityQuery())
    }

    /**
     * Page size used by every paged query in this object.
     */
    private const val PAGE_SIZE = 20
}
