/*
 * Fetches VIP goods through the GraphQL task executor and converts each returned base-info
 * fragment into a CheckoutCounterVipGood. getVipInfo and getVipList obtain an executor on each
 * call, run their query and pass the fragments through the shared toVipGood mapping. A missing
 * single result raises PaymentException, while a missing list yields an empty list.
 */
package ai.ling.luka.app.model.repo

import ai.ling.api.type.TimeUnitEnum
import ai.ling.api.type.VipTypeEnum
import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.exception.PaymentException
import ai.ling.luka.app.model.entity.ui.CheckoutCounterVipGood
import app.fragment.VipBaseInfoFragment
import app.assessment.VipInfoQuery
import app.assessment.VipListQuery

object LukaVipRepo {

    private fun toVipGood(fragment: VipBaseInfoFragment): CheckoutCounterVipGood {
        val productId = fragment.id()
        val name = fragment.name()
        val type = fragment.type()
        val describe = fragment.describe()
        val link = fragment.link().toString()
        val currentPrice = fragment.priceInfo().fragments().priceFragment().price().toFloat()
        // Missing optional price fields get defaults, so a product with no origin price, time unit
        // or time count becomes 0F, the $UNKNOWN unit and a count of 1.
        val originalPrice = fragment.priceInfo().fragments().priceFragment().originPrice?.toFloat() ?: 0F
        val timeType = fragment.priceInfo().fragments().priceFragment().timeUnit() ?: TimeUnitEnum.`$UNKNOWN`
        val timeCount = fragment.priceInfo().fragments().priceFragment().timeCount?.toInt() ?: 1

        // The trailing constructor flag is passed as false for every good built here.
        return CheckoutCounterVipGood(
            productId,
            name,
            type,
            describe,
            link,
            currentPrice,
            originalPrice,
            timeType,
            timeCount,
            false
        )
    }

    /**
     * A null list maps to an empty ArrayList, and map keeps the server's order.
     */
    private fun toVipGoodList(vipList: List<VipListQuery.VipListItem>?): List<CheckoutCounterVipGood> {
        return if (vipList == null) {
            ArrayList()
        } else {
            vipList.map {
                toVipGood(it.fragments().vipBaseInfoFragment())
            }
        }
    }

    suspend fun getVipInfo(id: String): CheckoutCounterVipGood {
        val graphQlExecutor = ApiTaskExecutorManager.obtainGraphQlTaskExecutor()
        val response: VipInfoQuery.VipInfoData? = graphQlExecutor.query(
            VipInfoQuery(
                id
            )
        )
        // A null anywhere in this chain skips the return and reaches the throw below.
        response?.vipInfo()?.fragments()?.vipBaseInfoFragment()?.let {
            return toVipGood(it)
        }
        throw PaymentException("Failed to get Vip info.")
    }

    suspend fun getVipList(vipList: List<VipTypeEnum>): List<CheckoutCounterVipGood> {
        val graphQlExecutor = ApiTaskExecutorManager.obtainGraphQlTaskExecutor()
        val response: VipListQuery.VipListData? = graphQlExecutor.query(
            VipListQuery(
                vipList
            )
        )
        // A null response or list yields an empty result instead of an exception.
        return toVipGoodList(response?.vipList())
    }
}
