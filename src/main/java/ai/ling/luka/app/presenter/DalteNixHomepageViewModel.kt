/*
 * Builds and pages the home feed. refreshFeeds requests the feed with a fresh PageInfo, fills the
 * subtitles of the AFF shortcut items from the returned bookshelf counts and the login state,
 * keeps a Search entry at the top, and posts the whole list to feeds. fetchMoreFeeds requests
 * again with the shared pageInfo left by the last call and posts only the returned list to
 * moreFeeds. Both requests read child and device state from PreferenceStore at call time. A
 * SharedPreferences flag decides whether the migrate guide is shown.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.R
import ai.ling.luka.app.cache.SharedPreferencesManager
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.model.entity.ui.FeedTemplateData
import ai.ling.luka.app.model.entity.ui.HomeBookSelf
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.SearchTypeEnum
import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.model.entity.ui.refreshWith
import ai.ling.luka.app.model.listen.FunctionalEnum
import ai.ling.luka.app.model.repo.DalteNixHomepageRepo
import ai.ling.luka.app.utils.SingleLiveEvent
import android.app.Application
import androidx.lifecycle.LiveData
import app.settings.PreferenceStore

class DalteNixHomepageViewModel(app: Application) : BaseViewModel(app) {
    private val application = app
    /**
     * Paging state shared by refresh and load-more: refreshFeeds overwrites it after each
     * completed refresh, and fetchMoreFeeds hands it to the repository. Calling fetchMoreFeeds
     * before any refresh starts from a default PageInfo.
     */
    private val pageInfo = PageInfo()
    /**
     * Carries whole-list replacements, while moreFeeds carries extra pages; the view observes them
     * through getFeeds and getMoreFeeds.
     */
    private val feeds = SingleLiveEvent<List<FeedTemplateData>>()
    private val moreFeeds = SingleLiveEvent<List<FeedTemplateData>>()
    private val clockInMigrateGuideKey = "key_clock_in_migrate_guide_showed"

    fun refreshFeeds() {
        launchTask {
            // The request uses its own PageInfo, so the shared pageInfo changes only once the call
            // has returned. If the repository throws, the lines below never run and load-more
            // keeps its old position.
            val newPageInfo = PageInfo()
            val homepage = DalteNixHomepageRepo.getDalteNixHomepage(
                PreferenceStore.hasChild,
                PreferenceStore.currentChildId,
                PreferenceStore.hasBoundDevice,
                newPageInfo
            )
            // The pair's first value holds the bookshelf counts and its second the feed list. The
            // list is copied into a mutable list so the Search entry can be inserted at index 0.
            val currentFeeds = homepage.second.toMutableList()
            val bookSelf = homepage.first
            val itemsWithSubTitles =
                currentFeeds.filterIsInstance<TemplateType.AFF.Data>()

            // Subtitles are written into the item objects in place before posting, so observers
            // receive them already filled.
            fillItemSubtitles(bookSelf, itemsWithSubTitles)

            // The Search entry from the previous list is carried over as the same object. On the
            // first refresh, or when the previous list has none, a new BOOK Search entry is
            // created instead.
            if (feeds.value?.firstOrNull { it is TemplateType.Search.Data } != null) {
                currentFeeds.add(0, feeds.value!!.first { it is TemplateType.Search.Data })
                pageInfo.refreshWith(newPageInfo)
                feeds.postValue(currentFeeds)
            } else {
                currentFeeds.add(
                    0,
                    TemplateType.Search.Data("", SearchTypeEnum.BOOK)
                )
                pageInfo.refreshWith(newPageInfo)
                feeds.postValue(currentFeeds)
            }
        }
    }

    /**
     * Gathers the inner items of every AFF block and sets each subtitle from the state. When
     * logged out, it uses the login prompt. When logged in without a child, the bookshelf area
     * gets the recommendation text and other areas get the guest text. With a child, the
     * bookshelf, recorded-voices and recorded-books areas show their counts, the ranking area
     * shows the ranking title, and any other area gets an empty subtitle.
     */
    private fun fillItemSubtitles(
        bookSelf: HomeBookSelf,
        items: List<TemplateType.AFF.Data>
    ) {
        val subtitledItems = mutableListOf<TemplateType.AFF.Data.ItemData>()
        items.forEach { subtitledItems.addAll(it.items) }
        subtitledItems.forEach { itemData ->
            with (PreferenceStore) {
                itemData.subtitle = if (isLoggedIn) {
                    if (hasChild) {
                        when (itemData.functionalAreaEnum) {
                            FunctionalEnum.FUNCTIONAL_AREA_BOOKSHELF -> formatCount(bookSelf.bookshelfCount)
                            FunctionalEnum.FUNCTIONAL_AREA_RECORD_VOICES -> formatCount(bookSelf.recordVoiceCount)
                            FunctionalEnum.FUNCTIONAL_AREA_RANKING -> getRankingTitle()
                            FunctionalEnum.FUNCTIONAL_AREA_RECORD_BOOK -> formatCount(bookSelf.recordBookCount)
                            else -> ""
                        }
                    } else {
                        if (itemData.functionalAreaEnum == FunctionalEnum.FUNCTIONAL_AREA_BOOKSHELF) {
                            getBookshelfSubtitle()
                        } else {
                            getGuestSubtitle()
                        }
                    }
                } else {
                    getLoginPromptSubtitle()
                }
            }


        }
    }

    /**
     * Passes the count as the single argument of the others_book_count format string; for example,
     * a bookshelfCount of 3 is formatted into that text.
     */
    private fun formatCount(count: Int) = getContextString(application, R.string.others_book_count)
        .format(count)

    private fun getRankingTitle(): String {
        return getContextString(application, R.string.child_card_ranking)
    }

    private fun getBookshelfSubtitle(): String {
        return getContextString(application, R.string.ai_recommendation_mes)
    }

    private fun getGuestSubtitle(): String {
        return getContextString(application, R.string.bookshelf_guest_subtitle)
    }

    private fun getLoginPromptSubtitle(): String {
        return getContextString(application, R.string.bookshelf_login_subtitle)
    }

    fun setMigrateGuideShown(shown: Boolean) {
        SharedPreferencesManager.putBoolean(clockInMigrateGuideKey, shown)
    }


    /**
     * Reuses the shared pageInfo rather than a fresh one. The bookshelf half of the result is
     * ignored, and only the feed list is posted for the observer.
     */
    fun fetchMoreFeeds() {
        launchTask {
            val homepage =
                DalteNixHomepageRepo.getDalteNixHomepage(
                    PreferenceStore.hasChild,
                    PreferenceStore.currentChildId,
                    PreferenceStore.hasBoundDevice,
                    pageInfo
                )
            //do nothing with bookSelf
            moreFeeds.postValue(homepage.second)
        }
    }

    fun getMoreFeeds(): LiveData<List<FeedTemplateData>> {
        return moreFeeds
    }

    fun getFeeds(): LiveData<List<FeedTemplateData>> {
        return feeds
    }

    /**
     * The stored flag defaults to true. The guide therefore shows for logged-in China-region users
     * for whom isLukaBabySku() is false, until setMigrateGuideShown(false) stores false.
     */
    fun shouldShowMigrateGuide(): Boolean {
        with(PreferenceStore) {
            return isLoggedIn && isChinaRegion && !isLukaBabySku() &&
                    SharedPreferencesManager.getBoolean(clockInMigrateGuideKey, true)
        }
    }
}
