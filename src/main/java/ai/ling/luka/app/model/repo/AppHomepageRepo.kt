/*
 * Turns GraphQL responses for home-tab activity markers and homepage feeds into UI entities, and
 * builds Badge objects with fallback values. Both fetch functions get a client from
 * ApiTaskExecutorManager, run a query and map the returned fragments. A null response becomes an
 * empty list. fetchAppHomepageFeeds also writes the server's paging info back into the PageInfo it
 * is given, so a caller that keeps one PageInfo across calls continues from its endCursor each
 * time.
 */
package ai.ling.luka.app.model.repo

import ai.ling.api.type.BadgeShapeEnum
import ai.ling.api.type.HomeEnum
import ai.ling.api.type.HomeTabActivityEnum
import ai.ling.api.type.HomeTabEnum
import ai.ling.luka.app.api.ApiTaskExecutorManager
import app.convert.PageInfoMapper
import app.fragment.BadgeFragment
import app.fragment.HomeTabActivityBaseInfoFragment
import app.hometab.HomeTabActivityQuery
import app.hometab.HomepageQuery
import ai.ling.luka.app.model.entity.ui.Badge
import ai.ling.luka.app.model.entity.ui.FeedTemplateData
import ai.ling.luka.app.model.entity.ui.HomeTabEventEntity
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.refreshWith
import ai.ling.luka.app.page.activity.MainActivity
import ai.ling.luka.app.widget.HomeTabEvent

import com.apollographql.apollo.api.Input

object AppHomepageRepo {
    /**
     * Returns the object itself, so instance and AppHomepageRepo refer to the same singleton.
     */
    val instance: AppHomepageRepo
        get() = this

    private fun HomeTabActivityBaseInfoFragment.toHomeTabEventEntity(): HomeTabEventEntity? {
        //  1. type 为 unknown: return null
        //  2. 解析完 1 没有 return null 的话，解析 tab
        //  3. 判断 event: 如果为 NORMAL 或 UNKNOWN
        //      a. icon 为空 或 null: return null
        //      b. icon 解析为有效 HomeEvent: return icon 对应 event
        //  4.  event 为其他值，直接返回对应 event
        val tab = when (this.type()) {
            // Each known server tab maps to exactly one MainActivity tab. This when is used as an
            // expression over an enum, so every server value needs a branch here.
            HomeTabEnum.APP -> MainActivity.HomeTabEnum.Home
            HomeTabEnum.PICTURE_BOOK -> MainActivity.HomeTabEnum.Book
            HomeTabEnum.VIP -> MainActivity.HomeTabEnum.VIP
            HomeTabEnum.STORY -> MainActivity.HomeTabEnum.Listen
            HomeTabEnum.FAMILY_LOOP -> MainActivity.HomeTabEnum.Family
            HomeTabEnum.`$UNKNOWN` -> return null
        }

        val event = when (this.event()) {
            // A null or blank icon makes the whole entry null.
            HomeTabActivityEnum.NORMAL, HomeTabActivityEnum.`$UNKNOWN` ->
                this.icon()?.toString()?.let { if (it.isBlank()) return null else HomeTabEvent.ICON_URL } ?: return null

            // These events keep the entry even when there is no icon. In that case the icon field
            // becomes an empty string through orEmpty.
            HomeTabActivityEnum.NEW_MESSAGE_RED_POINT -> HomeTabEvent.RED_POINT
            HomeTabActivityEnum.DEEP_READ_VIP_TRIAL -> HomeTabEvent.LOTTIE_FIRE
            HomeTabActivityEnum.DEEP_READ_VIP_RENEWAL_DISCOUNT -> HomeTabEvent.LOTTIE_ALARM
        }

        // The events are shared constants, so the icon and the link from uri() go with the tab's entity.
        return HomeTabEventEntity(tab, event, this.icon()?.toString().orEmpty(), uri().toString())
    }

    /**
     * Entries come back null from toHomeTabEventEntity when the tab is unknown, or when a NORMAL
     * or unknown event has no usable icon. mapNotNull drops those entries instead of failing the
     * whole list.
     */
    suspend fun fetchAppHomeTabEvent(): List<HomeTabEventEntity> {
        val apolloClient = ApiTaskExecutorManager.obtainGraphQlTaskExecutor()
        return (apolloClient.query(HomeTabActivityQuery())
            ?.homeTabActivity?.mapNotNull { it.fragments.homeTabActivityBaseInfoFragment.toHomeTabEventEntity() }
            ?: arrayListOf())
    }

    suspend fun fetchAppHomepageFeeds(pageInfo: PageInfo): List<FeedTemplateData> {
        val apolloClient = ApiTaskExecutorManager.obtainGraphQlTaskExecutor()
        // Requests 8 APP feed items after pageInfo.endCursor. The last two inputs are fixed values
        // that do not depend on the caller.
        return apolloClient.query(
            HomepageQuery(
                HomeEnum.APP,
                Input.fromNullable(8),
                Input.fromNullable(pageInfo.endCursor),
                Input.fromNullable(0),
                Input.fromNullable("")
            )
        ).also {
            // The PageInfo is refreshed inside also, before the nodes are mapped. As a result it
            // is updated even when nodes is null and the returned list is empty.
            it?.home?.pageInfo?.fragments?.pageInfoFragment?.let { pageInfoFragment ->
                pageInfo.refreshWith(PageInfoMapper.toPageInfo(pageInfoFragment))
            }
        }?.home?.nodes?.map { FeedTemplateMapper.toFeedTemplateData(it.fragments.feedTemplateFragment) } ?: emptyList()
    }

    /**
     * A null fragment, or any null field in it, falls back to a default: a half-rounded-corner
     * shape, empty text, text size 0, white text color, no background colors and an empty shadow.
     */
    fun toBadge(badgeFragment: BadgeFragment?) =
        Badge(
            badgeShapeEnum = badgeFragment?.badgeShape() ?: BadgeShapeEnum.HALF_ROUNDED_CORNER,
            text = badgeFragment?.text() ?: "",
            textSize = badgeFragment?.textSize()?.toFloat() ?: 0F,
            textColor = badgeFragment?.textColor() ?: "#ffffff",

            backgroundColors = badgeFragment?.backgroundColors() ?: arrayListOf(),

            shadowColor = badgeFragment?.shadow() ?: "",
        )
}
