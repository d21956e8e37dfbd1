/*
 * Turns GraphQL results about coin top-up offers and orders into the app's CreditItem and
 * CreditOrderDetail types, and wraps the calls that list offers, create an order, check a payment
 * result and load one order's detail. The suspend functions call the GraphQL task executor's query
 * or mutate and throw PaymentException when no order comes back. fetchOrderDetail instead uses a
 * callback executor and reports through LiveData. Every order result passes through toOrderDetail,
 * and a successful payment check refreshes the coin balance before it returns.
 */
package ai.ling.luka.app.model.repo

import ai.ling.api.type.PaymentChannelEnum
import ai.ling.api.type.RechargeStatusEnum
import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.exception.PaymentException
import app.fragment.LukaCoinCreditFragment
import app.fragment.LukaCoinCreditOrder
import app.graphql.CheckPaymentResultMutation
import app.graphql.CreateAddLukaCoinCreditOrderMutation
import app.graphql.LukaCoinCreditListQuery
import graphql.RechargeDetailQuery
import ai.ling.luka.app.model.entity.CreditItem
import ai.ling.luka.app.model.entity.ui.CreditOrderDetail
import ai.ling.luka.app.model.entity.ui.PaymentMethod
import ai.ling.luka.app.model.entity.ui.PaymentStatus
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.joda.time.DateTime

object AddLukaCoinCreditRepo {

    /**
     * PaymentMethod.None is sent as the unknown channel, and toPaymentMethod maps any unrecognised
     * channel back to None.
     */
    private fun toPaymentChannel(paymentMethod: PaymentMethod): PaymentChannelEnum =
        when(paymentMethod){
            PaymentMethod.IAP -> PaymentChannelEnum.IAP
            PaymentMethod.ALiPay -> PaymentChannelEnum.ALI_PAY
            PaymentMethod.WeChatPay -> PaymentChannelEnum.WECHAT_PAY
            PaymentMethod.None -> PaymentChannelEnum.`$UNKNOWN`
        }

    /**
     * A null extra free coin count becomes 0, so a credit without a bonus reads as 0 extra coins
     * rather than missing.
     */
    private fun toCreditItem(lukaCoinCreditFragment: LukaCoinCreditFragment): CreditItem =
        CreditItem(
            lukaCoinCreditFragment.collectionId(),
            lukaCoinCreditFragment.creditId(),
            lukaCoinCreditFragment.lukaCoinCredit().toLong(),
            lukaCoinCreditFragment.cashInfo().fragments().priceFragment().price().toFloat(),
            lukaCoinCreditFragment.extraFreeLukaCoin()?.toLong() ?: 0
        )

    /**
     * The order id fills both the first and fifth constructor arguments. Joda's DateTime.parse
     * uses the ISO parser and throws IllegalArgumentException if the date string is not in that
     * format.
     */
    private fun toOrderDetail(lukaCoinCreditOrder: LukaCoinCreditOrder): CreditOrderDetail =
        CreditOrderDetail(
            lukaCoinCreditOrder.orderId(),
            lukaCoinCreditOrder.lukaCoinCredit().toLong(),
            lukaCoinCreditOrder.extraFreeLukaCoin()?.toLong() ?: 0,
            lukaCoinCreditOrder.priceInfo().fragments().priceFragment.price().toFloat(),
            lukaCoinCreditOrder.orderId(),
            toPaymentMethod(lukaCoinCreditOrder.paymentMethod()),
            DateTime.parse(lukaCoinCreditOrder.orderDateTime())
        ).apply {
            // Only WeChat and Ali parameter types set fields; any other type leaves these
            // properties untouched.
            when (val paymentParams = lukaCoinCreditOrder.paymentParams()) {
                is LukaCoinCreditOrder.WechatPayParams -> {
                    prepayId = paymentParams.prepayId()
                    nonceStr = paymentParams.nonceStr()
                    partnerId = paymentParams.partnerId()
                    timeStamp = paymentParams.timeStamp()
                    packageValue = paymentParams.packageValue()
                    sign = paymentParams.sign()
                }
                is LukaCoinCreditOrder.AliPayParams -> {
                    orderInfo = paymentParams.orderInfo()
                }
            }
            paymentStatus = toPaymentStatus(lukaCoinCreditOrder.orderStatus())
        }

    private fun toPaymentMethod(paymentMethod: PaymentChannelEnum): PaymentMethod =
        when(paymentMethod){
            PaymentChannelEnum.ALI_PAY -> PaymentMethod.ALiPay
            PaymentChannelEnum.WECHAT_PAY -> PaymentMethod.WeChatPay
            PaymentChannelEnum.IAP -> PaymentMethod.IAP
            else ->PaymentMethod.None
        }

    /**
     * Any status other than SUCCESS or FAIL maps to Pending, including unknown values. For
     * example, a processing order reads as Pending rather than as failed.
     */
    private fun toPaymentStatus(orderStatus: RechargeStatusEnum): PaymentStatus =
        when(orderStatus){
            RechargeStatusEnum.SUCCESS -> PaymentStatus.Succeed
            RechargeStatusEnum.FAIL -> PaymentStatus.Failed
            else -> PaymentStatus.Pending
        }

    @Throws(PaymentException::class)
    suspend fun checkPaymentResult(orderId: String, payResult: String, paymentMethod: PaymentMethod): CreditOrderDetail {
        // A null response or any null link in the chain leaves order null and ends in the
        // exception below.
        val response = ApiTaskExecutorManager.obtainGraphQlTaskExecutor()
            .mutate(CheckPaymentResultMutation(orderId, toPaymentChannel(paymentMethod), payResult))
        val order = response?.checkPaymentResult?.fragments?.lukaCoinCreditOrder
        if(order != null) {
            // The balance refresh runs before mapping, so it still happens if toOrderDetail then
            // throws on a bad date.
            LukaCoinRepo.updateLukaCoinBalance()
            return toOrderDetail(order)
        }
        throw PaymentException("Failed to check the payment result.")
    }

    @Throws(PaymentException::class)
    suspend fun createAddLukaCoinCreditOrder(collectionId: String, creditId: String, paymentMethod: PaymentMethod): CreditOrderDetail {
        val paymentChannelEnum = toPaymentChannel(paymentMethod)
        val response = ApiTaskExecutorManager.obtainGraphQlTaskExecutor()
            .mutate(CreateAddLukaCoinCreditOrderMutation(collectionId, creditId, paymentChannelEnum))
        // A missing order in the response is reported as a PaymentException rather than as a null
        // result.
        val order = response?.createRechargeOrder?.fragments?.lukaCoinCreditOrder
        if(order != null) {
            return toOrderDetail(order)
        }
        throw PaymentException("Failed to create payment order.")
    }

    /**
     * A null response or list yields an empty list, so callers cannot tell a failed call from
     * having no offers.
     */
    suspend fun fetchLukaCoinCredits(): List<CreditItem> =
        ApiTaskExecutorManager.obtainGraphQlTaskExecutor()
            .query(LukaCoinCreditListQuery())
            ?.rechargeGradient
            ?.map { toCreditItem(it.fragments.lukaCoinCreditFragment) } ?: emptyList()

    /**
     * Returns at once; the value is posted later from the executor callback. If createExecutor
     * returns null, no request is made and nothing is ever posted.
     */
    fun fetchOrderDetail(orderId: String): LiveData<Resource<CreditOrderDetail>> {
        val resultLiveData = MutableLiveData<Resource<CreditOrderDetail>>()
        ApiTaskExecutorManager
            .createExecutor<RechargeDetailQuery.Data>{ response, apiException, _ ->
                if(apiException == null) {
                    // If the response or its detail is null with no exception, nothing is posted
                    // and observers never receive a value.
                    response?.rechargeDetail()?.let {
                        resultLiveData.postValue(Resource.Success(toOrderDetail(it.fragments().lukaCoinCreditOrder())))
                    }
                }else{
                    // The error carries the exception's message, which may be null.
                    resultLiveData.postValue(Resource.Error(apiException.message))
                }
            }?.fetchData(RechargeDetailQuery(orderId))
        return resultLiveData
    }
}
