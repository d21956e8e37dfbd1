/*
 * Turns payment choices into GraphQL order mutations and maps the returned order fragment back
 * into a LukaGoodsOrderDetail. createPurchaseOrder builds a create-order mutation for VIP goods,
 * and checkPaymentResult sends a payment result for an existing order. Both run their mutation
 * through the GraphQL executor from ApiTaskExecutorManager and throw PaymentException when the
 * response carries no order fragment. Private mappers convert between PaymentMethod,
 * PaymentChannelEnum and order status in both directions.
 */
package ai.ling.luka.app.presenter

import ai.ling.api.type.GoodsOrderStatusEnum
import ai.ling.api.type.GoodsResourceEnum
import ai.ling.api.type.GoodsResourceInput
import ai.ling.api.type.PaymentChannelEnum
import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.exception.PaymentException
import ai.ling.luka.app.model.entity.ui.CheckoutCounterVipGood
import ai.ling.luka.app.model.entity.ui.LukaGoodsOrderDetail
import ai.ling.luka.app.model.entity.ui.PaymentMethod
import ai.ling.luka.app.model.entity.ui.PaymentStatus
import ai.ling.luka.app.model.repo.QuavoVexRepo
import com.apollographql.apollo.api.Input
import app.fragment.PaymentOrderFragment
import app.graphql.CheckGoodsOrderResultMutation
import app.graphql.CreateOrderMutation

object LukaPaymentRepo {

    /**
     * PaymentMethod.None maps to the generated unknown constant, so a mutation is still built for
     * it with that channel.
     */
    private fun toChannelEnum(paymentMethod: PaymentMethod): PaymentChannelEnum {
        return when (paymentMethod) {
            PaymentMethod.IAP -> PaymentChannelEnum.IAP
            PaymentMethod.ALiPay -> PaymentChannelEnum.ALI_PAY
            PaymentMethod.WeChatPay -> PaymentChannelEnum.WECHAT_PAY
            PaymentMethod.None -> PaymentChannelEnum.`$UNKNOWN`
        }
    }

    /**
     * Any channel other than the three known ones, including the unknown constant, becomes None,
     * so every PaymentMethod survives a round trip through toChannelEnum and back.
     */
    private fun toPaymentMethod(paymentMethod: PaymentChannelEnum): PaymentMethod {
        return when (paymentMethod) {
            PaymentChannelEnum.ALI_PAY -> PaymentMethod.ALiPay
            PaymentChannelEnum.WECHAT_PAY -> PaymentMethod.WeChatPay
            PaymentChannelEnum.IAP -> PaymentMethod.IAP
            else -> PaymentMethod.None
        }

    }

    /**
     * Only PAY_FAIL and PAY_SUCCESS are final; every other status, such as a freshly created
     * order, reads as Pending.
     */
    private fun toPaymentStatus(orderStatus: GoodsOrderStatusEnum): PaymentStatus {
        return when (orderStatus) {
            GoodsOrderStatusEnum.PAY_FAIL -> PaymentStatus.Failed
            GoodsOrderStatusEnum.PAY_SUCCESS -> PaymentStatus.Succeed
            else -> PaymentStatus.Pending
        }
    }

    private fun toGoodsOrderDetail(orderFragment: PaymentOrderFragment): LukaGoodsOrderDetail {
        val lgod = LukaGoodsOrderDetail(orderFragment.orderId())
        lgod.goodsName = orderFragment.goodsName()
        lgod.paymentMethod = toPaymentMethod(orderFragment.paymentChannel())
        // Only the variant matching the channel fills its fields: Alipay supplies a single order
        // info string, WeChat the six request fields; any other variant leaves them all unset.
        when(val params = orderFragment.paymentParams()) {
            is PaymentOrderFragment.AsAliPayParams -> {
                lgod.orderInfo = params.orderInfo()
            }
            is PaymentOrderFragment.AsWechatPayParams -> {
                lgod.prepayId = params.prepayId()
                lgod.nonceStr = params.nonceStr()
                lgod.partnerId = params.partnerId()
                lgod.timeStamp = params.timeStamp()
                lgod.packageValue = params.packageValue()
                lgod.sign = params.sign()
            }
        }
        val ps = orderFragment.orderStatus()
        lgod.paymentStatus = toPaymentStatus(ps)
        return lgod
    }

    /**
     * check the payment result.
     */
    @Throws(PaymentException::class)
    suspend fun checkPaymentResult(orderId: String, payResult: String, paymentMethod: PaymentMethod): LukaGoodsOrderDetail {
        val mutation = CheckGoodsOrderResultMutation(payResult, orderId, toChannelEnum(paymentMethod))
        val apiTaskExecutor = ApiTaskExecutorManager.obtainGraphQlTaskExecutor()
        val data: CheckGoodsOrderResultMutation.Data? = apiTaskExecutor.mutate(mutation)
        // A null anywhere in this chain skips the block and falls through to the exception below.
        data?.checkGoodsOrderResult()?.fragments()?.paymentOrderFragment()?.let {
            // Coupon info is refreshed whatever the order's status is, and before the result is
            // mapped.
            QuavoVexRepo.updateCouponInfo()
            return toGoodsOrderDetail(it)
        }
        throw PaymentException("Failed to check the payment result.")
    }

    /**
     * create the payment order.
     */
    @Throws(PaymentException::class)
    suspend fun createPurchaseOrder(goods: List<CheckoutCounterVipGood>, paymentMethod: PaymentMethod, robotId: String): LukaGoodsOrderDetail {
        // Each selected good becomes one VIP resource keyed by its id; an empty list yields an
        // empty resource list.
        val vipResources = goods.map { GoodsResourceInput.builder().resourceType(GoodsResourceEnum.VIP).resourceId(it.id).build() }
        val channels = toChannelEnum(paymentMethod)
        // robotId is a non-null String, so Input.fromNullable always sends it as a present value.
        val mutation = CreateOrderMutation(vipResources, channels, Input.fromNullable(robotId))

        val apiTaskExecutor = ApiTaskExecutorManager.obtainGraphQlTaskExecutor()
        val resp: CreateOrderMutation.Data? = apiTaskExecutor.mutate(mutation)
        // Unlike checkPaymentResult, no coupon refresh happens after creating an order.
        resp?.createOrder()?.fragments()?.paymentOrderFragment()?.let {
            return toGoodsOrderDetail(it)
        }

        throw PaymentException("Failed to create payment order.")
    }
}
