/*
 * Builds the home tab for one child and device. getDalteNixHomepage runs a GraphQL query, advances
 * the caller's PageInfo from the response, and returns bookshelf counts together with a list of
 * feed items. On the first page, the list starts with a header whose entries createHeadItems picks
 * from PreferenceStore flags, which are read at call time. Two extension functions translate API
 * enums into the app's own enums and fall back to a default for null or unlisted values.
 */
package ai.ling.luka.app.model.repo

import ai.ling.api.type.FunctionalAreaEnum
import ai.ling.api.type.ShelfStatusEnum
import ai.ling.luka.app.api.ApiTaskExecutorManager
import app.convert.PageInfoMapper
import app.hometab.DalteNixHomepageQuery
import ai.ling.luka.app.model.entity.ui.EnglishEnlightenmentReportProfile
import ai.ling.luka.app.model.entity.ui.FeedTemplateData
import ai.ling.luka.app.model.entity.ui.HomeBookSelf
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.RecentReading
import ai.ling.luka.app.model.entity.ui.ResourceStatus
import ai.ling.luka.app.model.entity.ui.SkuModel
import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.model.entity.ui.isFirstPage
import ai.ling.luka.app.model.entity.ui.refreshWith
import ai.ling.luka.app.model.listen.FunctionalEnum
import app.settings.PreferenceStore
import com.apollographql.apollo.api.Input
import org.joda.time.DateTime

object DalteNixHomepageRepo {
    val instance: DalteNixHomepageRepo
        get() = this


    private fun shouldShowClockIn(): Boolean = PreferenceStore.isChinaRegion

    /**
     * 显示英语启蒙档案：
     * 已登陆 和 有孩子 和 机器人绑定 时需要点读功能支持，其余情况均显示
     */
    private fun shouldShowEnglishProfile(): Boolean =
        if (PreferenceStore.isLoggedIn && PreferenceStore.hasChild() && PreferenceStore.hasRobot()) {
            PreferenceStore.isPointReadSupported
        } else {
            true
        }

    /**
     * 显示直播课入口
     */
    private fun shouldShowVideoCourse(): Boolean {
        // run makes PreferenceStore the receiver, so isChinaRegion, isLukaBabySku and sku are all
        // read from it, and all three conditions must pass.
        return PreferenceStore.run {
            isChinaRegion && !isLukaBabySku() && sku != SkuModel.LUKABOX
        }
    }

    private fun createHeadItems(
        recentReading: List<RecentReading>,
        englishEnlightenProfile: EnglishEnlightenmentReportProfile
    ): List<TemplateType.DalteNixHeader.HeadItem> {
        // Recent readings are always the first item, even when that list is empty, and the other
        // entries follow in a fixed order. Example: a China-region user whose robot lacks
        // point-read support, on a sku that is neither LUKABOX nor a baby sku, gets recent
        // readings, clock-in, then video course.
        val results = mutableListOf<TemplateType.DalteNixHeader.HeadItem>()
        results.add(TemplateType.DalteNixHeader.RecentReadingReports(recentReading))

        if (shouldShowEnglishProfile()) {
            results.add(englishEnlightenProfile)
        }

        if (shouldShowClockIn()) {
            results.add(TemplateType.DalteNixHeader.ClockInEntrance())
        }

        if (shouldShowVideoCourse()) {
            results.add(TemplateType.DalteNixHeader.VideoCourseEntrance())
        }

        return results
    }

    /**
     * pageInfo is both input and output: its endCursor selects the page to fetch, and refreshWith
     * then updates the same object from the response.
     */
    suspend fun getDalteNixHomepage(
        hasChild: Boolean,
        childId: String,
        hasDevice: Boolean,
        pageInfo: PageInfo
    ): Pair<HomeBookSelf, List<FeedTemplateData>> {
        val executor = ApiTaskExecutorManager.obtainGraphQlTaskExecutor()

        // A blank childId is replaced with a fixed non-blank string before sending, and the
        // current time is sent as the ISO text produced by DateTime.toString().
        val query = DalteNixHomepageQuery(
            hasChild,
            childId.ifBlank { "childId" },
            hasDevice,
            Input.fromNullable(DateTime.now().toString()),
            Input.fromNullable(8),
            Input.fromNullable(pageInfo.endCursor),
            Input.fromNullable(0),
            Input.fromNullable("")
        )
        // The response may be null. Every later read uses safe calls, so a null response gives
        // zero bookshelf counts and no feed nodes.
        val response = executor.query(query)
        // This runs before the isFirstPage check below, so that check sees the page info as
        // updated by this response. When the response carries no page info, pageInfo stays as it
        // was passed in.
        response?.home?.pageInfo?.fragments?.pageInfoFragment?.let {
            pageInfo.refreshWith(PageInfoMapper.toPageInfo(it))
        }

        val feedItems = mutableListOf<FeedTemplateData>()
        if (pageInfo.isFirstPage()) {
            // Missing recent readings become an empty list, and toEnglishProfile receives null
            // when the assessment report is absent.
            val head = TemplateType.DalteNixHeader.Data(
                createHeadItems(
                    response?.readingReport?.recentReadings?.map {
                        ReadingReportRepo.toRecentReading(it.fragments.recentReadingFragment)
                    }?.toMutableList() ?: mutableListOf(),
                    ReadingReportRepo.toEnglishProfile(response?.assessmentReport?.fragments?.assessmentFragment)
                )
            )
            // The header is added before the feed nodes so that it comes first in the returned
            // list.
            feedItems.add(head)
        }

        // Each count defaults to 0 when the bookshelf or that field is absent.
        val bookSelf = HomeBookSelf(
            response?.homeBookshelf?.bookshelfCount ?: 0,
            response?.homeBookshelf?.recordBookCount ?: 0,
            response?.homeBookshelf?.recordVoiceCount ?: 0
        )

        // Nodes keep the order the server sent, and a null node list adds nothing.
        val testList = response?.home?.nodes?.map {
            val fragment = it.fragments.feedTemplateFragment
            FeedTemplateMapper.toFeedTemplateData(fragment)
        }?: emptyList()

        feedItems.addAll(testList)

        // first holds the bookshelf counts; second holds the header (first page only) followed by
        // the feed items.
        return Pair(bookSelf, feedItems)
    }

    /**
     * This is declared inside the object, so callers need the object as a receiver in scope to use
     * it. FOOTMARK maps to FOOT_MARK, and null or any value not listed maps to UNKNOWN.
     */
    fun FunctionalAreaEnum?.toFunctionalEnum(): FunctionalEnum {
        return when (this) {
            FunctionalAreaEnum.FUNCTIONAL_AREA_BOOKSHELF -> FunctionalEnum.FUNCTIONAL_AREA_BOOKSHELF
            FunctionalAreaEnum.FUNCTIONAL_AREA_RECORD_BOOK -> FunctionalEnum.FUNCTIONAL_AREA_RECORD_BOOK
            FunctionalAreaEnum.FUNCTIONAL_AREA_RECORD_VOICES -> FunctionalEnum.FUNCTIONAL_AREA_RECORD_VOICES
            FunctionalAreaEnum.FUNCTIONAL_AREA_FAVORITE -> FunctionalEnum.FUNCTIONAL_AREA_FAVORITE
            FunctionalAreaEnum.FUNCTIONAL_AREA_FOOTMARK -> FunctionalEnum.FUNCTIONAL_AREA_FOOT_MARK
            FunctionalAreaEnum.FUNCTIONAL_AREA_RECORD_LUKA_SAYS -> FunctionalEnum.FUNCTIONAL_AREA_RECORD_LUKA_SAYS
            FunctionalAreaEnum.FUNCTIONAL_AREA_NOVICE_GUIDE -> FunctionalEnum.FUNCTIONAL_AREA_NOVICE_GUIDE
            FunctionalAreaEnum.FUNCTIONAL_AREA_RANKING -> FunctionalEnum.FUNCTIONAL_AREA_RANKING
            FunctionalAreaEnum.FUNCTIONAL_AREA_BOUND_ALBUM -> FunctionalEnum.FUNCTIONAL_AREA_BOUND_ALBUM
            FunctionalAreaEnum.FUNCTIONAL_AREA_CLOUD_DISK -> FunctionalEnum.FUNCTIONAL_AREA_CLOUD_DISK
            FunctionalAreaEnum.FUNCTIONAL_AREA_DEVICE_CONTROL -> FunctionalEnum.FUNCTIONAL_AREA_DEVICE_CONTROL
            FunctionalAreaEnum.FUNCTIONAL_AREA_COINS_HOME -> FunctionalEnum.FUNCTIONAL_AREA_COINS_HOME
            FunctionalAreaEnum.FUNCTIONAL_AREA_BD_DISK -> FunctionalEnum.FUNCTIONAL_AREA_BD_DISK
            else -> FunctionalEnum.UNKNOWN
        }
    }
    /**
     * Only the three listed shelf states change the status; null and every other value map to
     * NORMAL.
     */
    fun ShelfStatusEnum?.toResourceStatus(): ResourceStatus =
        when(this) {
            ShelfStatusEnum.SKU_NON_SUPPORT -> ResourceStatus.SKU_NOT_SUPPORT
            ShelfStatusEnum.OFF_SHELF_TRUE -> ResourceStatus.REAL_OFF_SHELF
            ShelfStatusEnum.OFF_SHELF_FALSE -> ResourceStatus.FAKE_OFF_SHELF
            else -> ResourceStatus.NORMAL
        }
}
