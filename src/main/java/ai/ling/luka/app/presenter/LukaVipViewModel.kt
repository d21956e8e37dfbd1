/*
 * Loads VIP goods from LukaVipRepo inside launchTask blocks and publishes each result as
 * Resource.Success through two MediatorLiveData fields, which callers observe only through the
 * read-only LiveData getters.
 */
package ai.ling.luka.app.presenter

import ai.ling.api.type.VipTypeEnum
import ai.ling.luka.app.model.entity.ui.CheckoutCounterVipGood
import ai.ling.luka.app.model.repo.LukaVipRepo
import ai.ling.luka.app.model.repo.Resource
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class LukaVipViewModel(app: Application) : BaseViewModel(app) {

    private val vipListData = MediatorLiveData<Resource<List<CheckoutCounterVipGood>>>()

    private val vipInfoData = MediatorLiveData<Resource<CheckoutCounterVipGood>>()

    fun fetchVipList(vipTypeList: List<VipTypeEnum>) {
        launchTask {
            // An empty type list skips the repository call and still publishes an empty success
            // list, so observers of vipListData get a result either way.
            if (vipTypeList.isEmpty()) {
                vipListData.postValue(Resource.Success(arrayListOf()))
                return@launchTask
            }

            val vipList = LukaVipRepo.getVipList(vipTypeList)

            // postValue hands the list to the main thread rather than setting it directly inside
            // the task block.
            vipListData.postValue(Resource.Success(vipList))
        }
    }

    fun getVipInfoData(): LiveData<Resource<CheckoutCounterVipGood>> {
        return vipInfoData
    }

    fun getVipInfo(id: String) {
        launchTask {
            val vipInfo = LukaVipRepo.getVipInfo(id)
            vipInfoData.postValue(Resource.Success(vipInfo))
        }
    }

    fun getVipListData(): LiveData<Resource<List<CheckoutCounterVipGood>>> {
        return vipListData
    }

}
