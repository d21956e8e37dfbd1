/*
 * Loads homepage feeds through AppHomepageRepo inside launchTask and posts them as single-shot
 * events. refreshFeeds fetches a first page into feeds, while fetchMoreFeeds continues from the
 * shared pageInfo and posts to moreFeeds. Both the refresh path and robot status changes pass AFC
 * items through updateDeviceIcons, which picks the device-control icon from the SKU config by
 * online state. The shared pageInfo is only brought in line with a refresh after that refresh's
 * fetch returns.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.manager.robot.RobotStatus
import ai.ling.luka.app.model.entity.ui.FeedTemplateData
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.SearchTypeEnum
import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.model.entity.ui.refreshWith
import ai.ling.luka.app.model.listen.FunctionalEnum
import ai.ling.luka.app.model.repo.AppHomepageRepo
import ai.ling.luka.app.provider.SkuResourceProviders
import ai.ling.luka.app.utils.SingleLiveEvent
import app.settings.PreferenceStore

import android.app.Application

import androidx.lifecycle.LiveData

class AppHomepageViewModel(private val app: Application): BaseViewModel(app) {
    /**
     * Paging state shared between refreshes and load-more calls; refreshFeeds updates it through
     * refreshWith rather than replacing it.
     */
    private val pageInfo = PageInfo()
    private val _feeds = SingleLiveEvent<List<FeedTemplateData>>()
    val feeds: LiveData<List<FeedTemplateData>>
        get() = _feeds

    private val _moreFeeds = SingleLiveEvent<List<FeedTemplateData>>()
    val moreFeeds: LiveData<List<FeedTemplateData>>
        get() = _moreFeeds

    fun fetchMoreFeeds() {
        launchTask {
            val feedList = AppHomepageRepo.instance.fetchAppHomepageFeeds(pageInfo)
            _moreFeeds.postValue(feedList)
        }
    }

    /**
     * A null status counts as offline, and null data leaves every icon untouched.
     */
    fun onRobotStatusChanged(newStatus: RobotStatus?, data: List<TemplateType.AFC.Data>?) {
        val isOnline = newStatus == RobotStatus.Online
        data?.apply { this@AppHomepageViewModel.updateDeviceIcons(this, isOnline) }
    }

    fun refreshFeeds() {
        launchTask {
            // A new PageInfo instead of the shared one, so a refresh does not continue from the
            // position fetchMoreFeeds has reached.
            val info = PageInfo()
            val feeds = AppHomepageRepo.instance.fetchAppHomepageFeeds(info).toMutableList()
            val feedsToUpdateIcons =
                feeds.filterIsInstance<TemplateType.AFC.Data>()
            val isOnline = RobotManager.instance.robotStatus.value == RobotStatus.Online
            this@AppHomepageViewModel.updateDeviceIcons(feedsToUpdateIcons, isOnline)
            // keep the current search entry at the top, or add a default one
            val searchData = _feeds.value?.firstOrNull { it is TemplateType.Search.Data  }
            if(searchData == null) {
                feeds.add(0, TemplateType.Search.Data("", SearchTypeEnum.ALL))
            } else {
                feeds.add(0, searchData)
            }
            pageInfo.refreshWith(info)
            _feeds.postValue(feeds)
        }
    }

    private fun updateDeviceIcons(items: List<TemplateType.AFC.Data>, isDeviceOnline: Boolean) {
        // Every item of every AFC block is checked, not only the first block.
        val availableItems = items.map { it.items }.flatten()
        availableItems.forEach { data ->
            when(data.functionalAreaEnum) {
                FunctionalEnum.FUNCTIONAL_AREA_DEVICE_CONTROL -> {
                    val skuConfig = SkuResourceProviders.getSkuConfig(PreferenceStore.instance.sku)
                    // Online selects skuConfig.thirdCount and offline selects
                    // skuConfig.secondCount; items of any other functional area keep their icon.
                    data.localIconRes = if(isDeviceOnline) skuConfig.thirdCount else skuConfig.secondCount
                }
                else -> {}
            }
        }
    }
}
