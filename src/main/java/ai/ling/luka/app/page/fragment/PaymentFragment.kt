/*
 * Runs a purchase flow from method choice through result confirmation. showPaymentMethodChooser
 * opens a chooser dialog, and a pick asks the payment view model to create an order. The created
 * order starts the Alipay or WeChat Pay SDK. A successful client result is sent back to the view
 * model for verification, and the checked result picks the success or failure dialog. The chosen
 * item and the pending order are kept in fields so analytics can report the outcome, which needs
 * the chooser to have been opened with item data first.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.exception.PaymentException
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.event.WeChatPayResultEvent
import ai.ling.luka.app.model.entity.ui.LukaGoodsOrderDetail
import ai.ling.luka.app.model.entity.ui.PaymentItemData
import ai.ling.luka.app.model.entity.ui.PaymentMethod
import ai.ling.luka.app.presenter.LukaPaymentViewModel
import ai.ling.luka.app.presenter.LukaVipViewModel
import ai.ling.luka.app.share.WeChatHelper
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.dialog.PayResultDialog
import analytics.AnalysisManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Open so subclasses can supply paySuccess and payFailed and reuse vipViewModel.
 */
open class PaymentFragment : BaseFragment() {
    protected val vipViewModel by viewModels<LukaVipViewModel>()
    private val paymentViewModel by viewModels<LukaPaymentViewModel>()

    /**
     * Compared with the payResult of a WeChat result event; any other value counts as failure.
     */
    private val wechatPaySuccessCode = 0
    /**
     * Compared with the resultStatus entry of the Alipay result map.
     */
    private val aliPaySuccessStatus = "9000"
    private var paymentItemData: PaymentItemData? = null

    /**
     * Set when the view model returns an order, so client-side failures can still be tracked
     * against it.
     */
    private var pendingOrderDetail: LukaGoodsOrderDetail? = null
    /**
     * Run only after the user confirms the matching result dialog, not when the result arrives.
     */
    protected var paySuccess: () -> Unit = {}
    protected var payFailed: () -> Unit = {}

    /**
     * Lazy, so one chooser instance is created and reused; picking PaymentMethod.None creates no
     * order.
     */
    private val choosePaymentMethodDialog by lazy {
        PaymentMethodChooseDialog<PaymentItemData>().apply {
            isCancelable = true
            onPaymentMethodChosen = { data, paymentMethod ->
                if (paymentMethod != PaymentMethod.None) {
                    paymentViewModel.createOrder(data, paymentMethod)
                }
            }
        }
    }

    /**
     * The item is also stored because trackPaymentSettlement reports nothing without it.
     */
    protected fun showPaymentMethodChooser(paymentItemData: PaymentItemData) {
        choosePaymentMethodDialog.showDialog(parentFragmentManager)
        choosePaymentMethodDialog.setPaymentItemData(paymentItemData)

        this.paymentItemData = paymentItemData
    }

    private val paySucceededDialog by lazy {
        PayResultDialog().apply {
            paySuccess = true
            title = getAppString(R.string.pay_success_alert_title)
            buttonText = getAppString(R.string.pay_result_confirm)
            // Closes both the result dialog and the chooser before handing control to the subclass
            // callback.
            onConfirmClick = {
                dismiss()
                choosePaymentMethodDialog.dismissDialog()
                paySuccess()
            }
        }
    }

    private val payFailedDialog by lazy {
        PayResultDialog().apply {
            paySuccess = false
            title = getAppString(R.string.pay_failed_alert_title)
            buttonText = getAppString(R.string.pay_result_confirm)
            onConfirmClick = {
                dismiss()
                choosePaymentMethodDialog.dismissDialog()
                payFailed()
            }
        }
    }

    /**
     * Observers use viewLifecycleOwner, so they are removed when the view is destroyed.
     */
    override fun onFragmentReady() {
        super.onFragmentReady()
        bindObservers()
    }

    private fun bindObservers() {
        paymentViewModel.loadingState().observe(viewLifecycleOwner) { loading ->
            if (loading) showLoading() else hideLoading()
        }

        // A PaymentException shows the failure dialog; any other error only shows its message as a
        // toast.
        paymentViewModel.errorState().observe(viewLifecycleOwner) { error ->
            if (error is PaymentException) {
                payFailedDialog.showDialog(parentFragmentManager)
            } else {
                ToastUtils.show(error.message)
            }
        }

        // The order is stored before launching so the failure paths can track it; other payment
        // methods do nothing.
        paymentViewModel.createdOrder.observe(viewLifecycleOwner) {
            pendingOrderDetail = it
            when (it.paymentMethod) {
                PaymentMethod.ALiPay -> launchAliPay(it)
                PaymentMethod.WeChatPay -> launchWeChatPay(it)
                else -> {
                }
            }
        }

        // Each server-checked result picks the dialog and is tracked, whatever the outcome.
        paymentViewModel.checkResult.observe(viewLifecycleOwner) {
            if (it.isPaymentSucceed) {
                paySucceededDialog.showDialog(parentFragmentManager)
            } else {
                payFailedDialog.showDialog(parentFragmentManager)
            }
            trackPaymentSettlement(it)

        }
    }

    private fun launchAliPay(orderDetail: LukaGoodsOrderDetail) {
        lifecycleScope.launch {
            // payV2 blocks, so it runs on the IO dispatcher; handlePayResult then runs back in
            // lifecycleScope's context.
            val payResult = withContext(Dispatchers.IO) {
                val aliPay = PayTask(requireActivity())
                aliPay.payV2(orderDetail.orderInfo, true)
            }
            handlePayResult(payResult)
        }
    }

    private fun handlePayResult(map: Map<String, String>) {
        // Only the success status is verified on the server; a missing result entry is sent as an
        // empty string.
        if (map["resultStatus"] == aliPaySuccessStatus) {
            paymentViewModel.checkPayResult(map["result"] ?: "", PaymentMethod.ALiPay)
        } else {
            payFailedDialog.showDialog(parentFragmentManager)
            // Tracks the pending order as it was created, since no server check happens on this
            // path.
            pendingOrderDetail?.let { trackPaymentSettlement(it) }
        }
    }

    private fun launchWeChatPay(orderDetail: LukaGoodsOrderDetail) {
        val wxApi = WeChatHelper.createWxApi(requireContext())
        // The app id is registered before the install check and before sending the request.
        wxApi.registerApp(WeChatHelper.wxAppId)
        if (wxApi.isWXAppInstalled) {
            val req = PayReq()
            req.appId = WeChatHelper.wxAppId
            req.partnerId = orderDetail.partnerId
            req.prepayId = orderDetail.prepayId
            req.packageValue = orderDetail.packageValue
            req.nonceStr = orderDetail.nonceStr
            req.timeStamp = orderDetail.timeStamp
            req.sign = orderDetail.sign

            // The outcome comes back later through onWeChatPayResult, not as a return value.
            wxApi.sendReq(req)
        } else {
            ToastUtils.show(getAppString(R.string.toast_uninstalled_we_chat))
        }
    }

    /**
     * Public entry point for the WeChat result event; its prepayId identifies the payment to
     * verify.
     */
    fun onWeChatPayResult(resultEvent: WeChatPayResultEvent) {
        if (resultEvent.payResult == wechatPaySuccessCode) {
            paymentViewModel.checkPayResult(resultEvent.prepayId, PaymentMethod.WeChatPay)
        } else {
            payFailedDialog.showDialog(parentFragmentManager)
            pendingOrderDetail?.let { trackPaymentSettlement(it) }
        }
    }

    private fun trackPaymentSettlement(orderDetail: LukaGoodsOrderDetail) {
        // A method other than the two SDKs is reported as an empty string.
        val payMethod = when (orderDetail.paymentMethod) {
            PaymentMethod.WeChatPay -> "wechat_pay"
            PaymentMethod.ALiPay -> "ali_pay"
            else -> ""
        }
        val result = when (orderDetail.isPaymentSucceed) {
            true -> "success"
            else -> "failed"
        }

        // Nothing is tracked if showPaymentMethodChooser was never called.
        paymentItemData?.let { item ->
            val itemId = item.price
            // Goods ids are joined with commas, so ids a and b become "a,b"; titles below are
            // joined the same way.
            val goodsId = item.goods.map { it.id }.reduce { acc, s -> "$acc,$s" }
            val goodsName = item.goods.map { it.title }.reduce { acc, s -> "$acc,$s" }

            AnalysisManager.trackEvent(
                event = AnalysisEventPool2.LukaCoinGoodSettlement,
                properties = arrayOf(
                    AnalysisManager.endTimeAltKey to "luka_vip",
                    AnalysisManager.bookIdKey to "go_pay",
                    AnalysisManager.ssidAltKey to goodsId,
                    AnalysisManager.pskKey to goodsName,
                    AnalysisManager.continuePictureKey to payMethod,
                    AnalysisManager.bookUuidKey to itemId,
                    AnalysisManager.payResultKey to result,
                )
            )
        }
    }
}
