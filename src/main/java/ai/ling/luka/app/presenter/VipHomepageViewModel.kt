/*
 * Builds the VIP homepage feed and decides whether to show it or a first-assessment entry. The
 * assessment check reads the state, keeps its popups, and then either refreshes the feed or posts
 * the entry image and link. refreshFeeds loads a page, puts a search item first and stores the
 * paging in pageInfo, which fetchMoreFeeds reuses. Results leave through four SingleLiveEvent
 * fields, exposed as LiveData by the getters.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.ui.DeepReadVipState
import ai.ling.luka.app.model.entity.ui.FeedTemplateData
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.Popup
import ai.ling.luka.app.model.entity.ui.SearchTypeEnum
import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.model.entity.ui.VipHomepageFirstAssessmentEntity
import ai.ling.luka.app.model.entity.ui.refreshWith
import ai.ling.luka.app.model.repo.VipHomepageRepo
import ai.ling.luka.app.utils.SingleLiveEvent
import android.app.Application
import androidx.lifecycle.LiveData
import app.settings.PreferenceStore

class VipHomepageViewModel(app: Application) : BaseViewModel(app) {
    private val application = app
    private val pageInfo = PageInfo()

    private val refreshFeedsLiveData = SingleLiveEvent<List<FeedTemplateData>>()
    private val moreFeedsLiveData = SingleLiveEvent<List<FeedTemplateData>>()

    private val popupsLiveData = SingleLiveEvent<List<Popup>>()
    private val firstAssessmentLiveData = SingleLiveEvent<VipHomepageFirstAssessmentEntity>()

    private var popupList = mutableListOf<Popup>()

    fun refreshFeedsWithChildrenAssessmentCheck() {
        // A null state throws IllegalStateException inside the task.
        launchTask {
            // determine which page should be displayed according to different status.
            VipHomepageRepo.getAssessmentState()?.let { _state ->
                popupList.clear()
                if (_state.popup.isNotEmpty()) {
                    popupList.addAll(_state.popup)
                }

                // The feed shows only when isAssessment is true and the user is a deep-read VIP or
                // has an EXPIRED VIP state; otherwise the first-assessment entry is posted.
                if (_state.isAssessment &&
                    (PreferenceStore.isDeepReadVip || PreferenceStore.deepReadVipState == DeepReadVipState.EXPIRED)
                ) {
                    refreshFeeds()
                } else {
                    // The md5 is added as a query parameter: a.png becomes a.png?md5=X, a.png?x=1
                    // becomes a.png?x=1&md5=X, and a URL ending in ? just gets md5=X.
                    firstAssessmentLiveData.postValue(
                        VipHomepageFirstAssessmentEntity(
                            "${_state.firstEntryImageUrl}${
                                if (_state.firstEntryImageUrl.endsWith("?")) {
                                    ""
                                } else {
                                    if (_state.firstEntryImageUrl.contains("?")) "&" else "?"
                                }
                            }md5=${_state.firstEntryImageMD5}",
                            _state.firstEntryImageMD5,
                            _state.firstEntryLink
                        )
                    )

                    if (popupList.isNotEmpty()) {
                        popupsLiveData.postValue(popupList)
                    }
                }

            } ?: throw IllegalStateException()
        }
    }

    private fun refreshFeeds() {
        launchTask {
            // A fresh PageInfo, so the refresh does not depend on paging left by fetchMoreFeeds.
            val info = PageInfo()
            val list = VipHomepageRepo.getVipHomepage(info).toMutableList()
            // The search item from the previous refresh is kept if present, or else an empty BOOK
            // search is used; index 0 puts it at the head of the list.
            val search = refreshFeedsLiveData.value?.firstOrNull { it is TemplateType.Search.Data }
                ?: TemplateType.Search.Data("", SearchTypeEnum.BOOK)
            list.add(0, search)

            // This is copied only after the request returns, so a throwing refresh leaves the
            // previous paging for fetchMoreFeeds.
            pageInfo.refreshWith(info)

            refreshFeedsLiveData.postValue(list)

            if (popupList.isNotEmpty()) {
                popupsLiveData.postValue(popupList)
            }
        }
    }

    fun fetchMoreFeeds() {
        launchTask {
            val list = VipHomepageRepo.getVipHomepage(pageInfo)
            moreFeedsLiveData.postValue(list)
        }
    }

    fun getRefreshFeedsData(): LiveData<List<FeedTemplateData>> = refreshFeedsLiveData

    fun getMoreFeeds(): LiveData<List<FeedTemplateData>> = moreFeedsLiveData

    fun getFirstAssessment(): LiveData<VipHomepageFirstAssessmentEntity> = firstAssessmentLiveData

    fun getPopups(): LiveData<List<Popup>> = popupsLiveData
}
