/*
 * Gives the UI LiveData for Luka coin features, and each call delegates to the LukaCoinRepo
 * singleton. The only state held here is pageInfo. getFeedTemplates creates it fresh and
 * reloadFeedTemplates reuses it, so a reload before any first fetch returns an empty
 * MutableLiveData that holds no value.
 */
package ai.ling.luka.app.presenter

import ai.ling.api.type.GoodsResourceEnum
import ai.ling.luka.app.model.entity.YouzanAccount
import ai.ling.luka.app.model.entity.ui.CheckoutCounterGood
import ai.ling.luka.app.model.entity.ui.EarnLukaCoinData
import ai.ling.luka.app.model.entity.ui.FeedTemplateData
import ai.ling.luka.app.model.entity.ui.LukaCoinCheckout
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.repo.LukaCoinRepo
import ai.ling.luka.app.model.repo.Resource
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class LukaCoinPresenter {

    /**
     * Null until getFeedTemplates runs.
     */
    private var pageInfo: PageInfo? = null

    fun getFeedTemplates(): LiveData<Resource<List<FeedTemplateData>>> {
        pageInfo = PageInfo()
        // A null result from the repo is replaced by an empty MutableLiveData, so callers always
        // get something to observe.
        return LukaCoinRepo.instance.fetchLukaCoinHomeData(pageInfo!!) ?: MutableLiveData()
    }

    fun getPageInfo() = pageInfo

    fun reloadFeedTemplates(): LiveData<Resource<List<FeedTemplateData>>> =
        pageInfo?.let { pInfo ->
            LukaCoinRepo.instance.fetchLukaCoinHomeData(pInfo)
        } ?: MutableLiveData()

    fun getEarnLukaCoinData(): LiveData<Resource<List<EarnLukaCoinData>>> =
        LukaCoinRepo.instance.fetchEarnLukaCoinList()

    fun getYouzanAccount(): LiveData<Resource<YouzanAccount>> = LukaCoinRepo.instance.getYouzanCookieInfo()

    /**
     * The resource type comes from the first good and defaults to PICTURE_BOOK_VOICE for an empty
     * list; the ids of all goods are sent.
     */
    fun createLukaCoinPayment(goods: List<CheckoutCounterGood>): LiveData<Resource<Boolean>> =
        LukaCoinRepo.instance.pay(
            goods.firstOrNull()?.resType ?: GoodsResourceEnum.PICTURE_BOOK_VOICE,
            goods.map { it.id }
        )

    fun getLukaCoinBalance(): LiveData<Long> = LukaCoinRepo.instance.getLukaCoinBalance()

    fun earnLukaCoin(earnLukaCoinData: EarnLukaCoinData): LiveData<Resource<EarnLukaCoinData>> =
        LukaCoinRepo.instance.setEarnLukaCoinActionAsCompleted(earnLukaCoinData)

    fun clearLukaCoinCache() {
        LukaCoinRepo.instance.updateLukaCoinBalance()
    }

    fun getLukaCoinCheckout(): LiveData<Resource<LukaCoinCheckout>> =
        LukaCoinRepo.instance.lukaCoinCheckout()
}
