/*
 * Builds the listen home screen feed from ListenRepo.getStoryHomepage, choosing its flag argument
 * from PreferenceStore and RobotFeatureChecker. refreshFeeds starts from a new PageInfo, fills
 * subtitles on AFF items from the returned sheet data, puts a search entry first and posts the
 * whole list. fetchMoreFeeds continues with the stored pageInfo and posts only the new items.
 * Subtitle text comes from string resources through getContextString.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.model.entity.ui.FeedTemplateData
import ai.ling.luka.app.model.entity.ui.HomeListenSheetData
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.SearchTypeEnum
import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.model.entity.ui.refreshWith
import ai.ling.luka.app.model.listen.FunctionalEnum
import ai.ling.luka.app.model.repo.ListenRepo
import ai.ling.luka.app.utils.SingleLiveEvent
import android.app.Application
import androidx.lifecycle.LiveData
import app.settings.PreferenceStore

class ListenHomepageViewModel(private val app: Application) : BaseViewModel(app) {

    private val pageInfo = PageInfo()

    private val feedList = SingleLiveEvent<List<FeedTemplateData>>()
    private val moreFeedsList = SingleLiveEvent<List<FeedTemplateData>>()

    /**
     * It is checked again on every request, so its answers decide the flag for each call
     * separately.
     */
    private val loadState = RobotFeatureChecker()

    fun fetchMoreFeeds() {
        launchTask {
            val preferenceStore = PreferenceStore.instance
            // True only when all three hold: a robot is present, the secondary status is
            // supported, and the stored pageInfo has no previous page.
            val shouldShowBannedFeeds = preferenceStore.hasRobot()
                    && loadState.isSecondaryStatusSupported()
                    && !pageInfo.hasPreviousPage
            val data = ListenRepo.instance.getStoryHomepage(
                preferenceStore.hasChild(),
                preferenceStore.robotId,
                shouldShowBannedFeeds,
                pageInfo
            )
            // Only the list half of the returned pair is posted. data.first is dropped, and these
            // items get no subtitles or search entry.
            moreFeedsList.postValue(data.second)
        }
    }

    fun getMoreFeedsData(): LiveData<List<FeedTemplateData>> {
        return moreFeedsList
    }

    fun getFeedsData(): LiveData<List<FeedTemplateData>> {
        return feedList
    }

    fun refreshFeeds() {
        launchTask {
            // Unlike fetchMoreFeeds, the same argument here is true when either check holds, with
            // no robot or page condition.
            val ignoreFeeds = loadState.isSecondaryStatusSupported()
                    || loadState.isVersionNotSupported()
            val currentPageInfo = PageInfo()
            val preferenceStore = PreferenceStore.instance
            val data = ListenRepo.instance.getStoryHomepage(
                preferenceStore.hasChild(),
                preferenceStore.robotId,
                ignoreFeeds,
                currentPageInfo
            )
            // It is copied into a mutable list so the search entry can be inserted at index 0.
            val storyList = data.second.toMutableList()
            val listenSheetData = data.first
            // applySubtitles assigns subtitle on the item objects themselves, so the changes are
            // seen through storyList.
            applySubtitles(
                listenSheetData,
                storyList.filterIsInstance<TemplateType.AFF.Data>()
            )
            // The search entry already on screen is reused as the same object. On the first
            // refresh feedList has no value, so a new empty STORY search entry is made.
            val spot = feedList.value?.find { it is TemplateType.Search.Data }
                ?: TemplateType.Search.Data("", SearchTypeEnum.STORY)
            storyList.add(0, spot)
            // refreshWith is applied only after the fetch and list building finish, so later
            // fetchMoreFeeds calls page on from this refresh's state.
            pageInfo.refreshWith(currentPageInfo)
            feedList.postValue(storyList)
        }
    }

    /**
     * Sets each AFF item's subtitle by priority. A guest gets the guest label. A logged-in user
     * with no child gets the bookshelf or default label. Otherwise the text depends on the
     * functional area and the sheet counts.
     */
    private fun applySubtitles(
        listenSheetData: HomeListenSheetData,
        feedData: List<TemplateType.AFF.Data>
    ) {
        // Items from every AFF block are gathered first, so the loop below sees one flat list.
        val items = mutableListOf<TemplateType.AFF.Data.ItemData>()
        feedData.forEach { items.addAll(it.items) }
        // return@loop ends only the current item's lambda and acts like continue inside forEach.
        items.forEach loop@{ feedItem ->
            val preferenceStore = PreferenceStore.instance
            if (!preferenceStore.isLoggedIn()) {
                // 游客模式
                feedItem.subtitle = guestLabel
                return@loop
            }
            if (!preferenceStore.hasChild()) {
                // 收听模式
                when (feedItem.functionalAreaEnum) {
                    FunctionalEnum.FUNCTIONAL_AREA_BOOKSHELF -> {
                        feedItem.subtitle = bookshelfLabel
                    }
                    else -> {
                        feedItem.subtitle = defaultLabel
                    }
                }
                return@loop
            }
            // Favorite and bound album fill two placeholders in order, for example count 3 and
            // capacity 50. Cloud disk fills one. Any other area gets an empty subtitle.
            feedItem.subtitle = when (feedItem.functionalAreaEnum) {
                FunctionalEnum.FUNCTIONAL_AREA_FAVORITE -> String.format(
                        getContextString(
                                app,
                                R.string.label_luka_listen_feed_subtitle_favorite
                        ),
                        listenSheetData.favoriteCount,
                        listenSheetData.favoriteCapacity
                )
                FunctionalEnum.FUNCTIONAL_AREA_FOOT_MARK -> getContextString(
                        app,
                        R.string.label_luka_listen_feed_subtitle_history
                )
                FunctionalEnum.FUNCTIONAL_AREA_CLOUD_DISK -> String.format(
                        getContextString(
                                app,
                                R.string.label_luka_listen_feed_subtitle_cloud_disk
                        ),
                        listenSheetData.cloudDiskCount
                )
                // Shows the bound account name if there is one, otherwise the not-bound label.
                FunctionalEnum.FUNCTIONAL_AREA_BD_DISK -> {
                    if (listenSheetData.isBaiduDiskAlreadyBound)
                        listenSheetData.baiduDiskAccountName
                    else
                        getContextString(
                                app,
                                R.string.label_bd_disk_not_bound_subtitle
                        )
                }
                FunctionalEnum.FUNCTIONAL_AREA_BOUND_ALBUM -> String.format(
                        getContextString(
                                app,
                                R.string.label_luka_listen_feed_subtitle_bound_album
                        ),
                        listenSheetData.boundAlbumCount,
                        listenSheetData.boundAlbumCapacity
                )
                else -> ""
            }
        }
    }

    /**
     * These are computed getters, so each access calls getContextString again instead of caching a
     * value.
     */
    private val bookshelfLabel: String
        get() = getContextString(
            app,
            R.string.label_luka_listen_feed_subtitle_bookshelf
        )

    private val defaultLabel: String
        get() = getContextString(
            app,
            R.string.label_luka_listen_feed_subtitle_default
        )

    private val guestLabel: String
        get() = getContextString(
            app,
            R.string.label_luka_listen_feed_subtitle_guest_mode
        )
}
