/*
 * Runs the screen where users buy credit packs and pay for them with Alipay or WeChat Pay. The
 * view model loads the packs and the balance. Choosing a pack and a payment method asks the view
 * model to create an order. When the order arrives, it is stored as pendingOrder and handed to the
 * matching payment SDK. The SDK result goes back to the view model for verification, and the
 * verified order result decides which result dialog is shown and what is sent to analytics.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.exception.PaymentException
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.model.entity.event.WeChatPayResultEvent
import ai.ling.luka.app.model.entity.CreditItem
import ai.ling.luka.app.model.entity.ui.CreditOrderDetail
import ai.ling.luka.app.model.entity.ui.PaymentMethod
import ai.ling.luka.app.page.layout.AddCreditLayout
import ai.ling.luka.app.presenter.AddCreditViewModel
import ai.ling.luka.app.presenter.LukaCoinPresenter
import ai.ling.luka.app.share.WeChatHelper
import ai.ling.luka.app.unit.webview.WebViewActivity
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.dialog.PayResultDialog

import analytics.AnalysisManager

import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jetbrains.anko.matchParent
import org.jetbrains.anko.internals.AnkoInternals

class AddCreditFragment : BaseFragment() {


    /**
     * Compared with WeChatPayResultEvent.payResult; only an equal value counts as a successful
     * WeChat payment.
     */
    private var wechatSuccessCode = 0
    /**
     * The last order from orderCreated, kept so that failures reported straight from an SDK can
     * still be tracked; it stays null until an order has been created.
     */
    private var pendingOrder: CreditOrderDetail? = null
    /**
     * Compared with the resultStatus entry of the Alipay result map; only an equal value goes on
     * to server verification.
     */
    private val aliPaySuccessStatus = "9000"

    private val viewModel : AddCreditViewModel by viewModels()

    private val agreementUrl = "https://files.example/" +
            "app/agreement/Coin%20User%20Agreement%20.html"

    /**
     * Built lazily on first use in init; its click callbacks open the agreement page and the
     * payment method dialog.
     */
    private val creditLayout by lazy {
        AddCreditLayout().apply {
            onLukaCoinAgreementClick = {
                activity?.let {
                    // Passes the agreement address to WebViewActivity under the "key_url" extra.
                    AnkoInternals.internalStartActivity(it, WebViewActivity::class.java, arrayOf("key_url" to agreementUrl))
                }
                AnalysisManager.trackEvent(AnalysisEventPool2.LukaCoinBuyAgreementView)
            }
            onConfirmPurchaseClick = { error, creditCountItem ->
                if (!error) {
                    ToastUtils.show(context?.getContextString(R.string.tip_failed))
                } else {
                    creditCountItem?.let {
                        paymentMethodDialog.show(parentFragmentManager)
                        paymentMethodDialog.setPaymentItemData(it)
                    }
                }
            }
        }
    }

    /**
     * Lazy and reused for every purchase, so a chosen method stays selected until a result dialog
     * calls resetSelection.
     */
    private val paymentMethodDialog by lazy {
        PaymentMethodChooseDialog<CreditItem>().apply {
            onPaymentMethodChosen = { credit, paymentMethod ->
                if (paymentMethod != PaymentMethod.None) {
                    // Sending no request for PaymentMethod.None means closing the dialog without a
                    // choice creates no order.
                    viewModel.purchase(credit = credit, paymentMethod = paymentMethod)
                }
            }
        }
    }

    /**
     * Both result dialogs reset the method selection when dismissed, so the next purchase starts
     * with nothing chosen.
     */
    private val paySucceededDialog by lazy {
        PayResultDialog().apply {
            paySuccess = true
            title = this@AddCreditFragment.getAppString(R.string.tip_pay_succeed)
            buttonText = this@AddCreditFragment.getAppString(R.string.dismiss)
            onConfirmClick = {
                dismiss()
                paymentMethodDialog.resetSelection()
            }
        }
    }

    private val payFailedDialog by lazy {
        PayResultDialog().apply {
            paySuccess = false
            title = this@AddCreditFragment.getAppString(R.string.tip_pay_failed)
            buttonText = this@AddCreditFragment.getAppString(R.string.dismiss)
            onConfirmClick = {
                dismiss()
                paymentMethodDialog.resetSelection()
            }
        }
    }

    init {
        // Adds the credit layout's view so that it fills the fragment's content area in both
        // directions.
        setContent {
            addView(creditLayout.createView(requireContext()), ViewGroup.LayoutParams(matchParent, matchParent))
        }
    }

    private fun launchAliPay(orderDetail: CreditOrderDetail) {
        // payV2 blocks until the Alipay flow ends, so it runs on Dispatchers.IO. The result is
        // then handled back in lifecycleScope's context, and the coroutine is cancelled if the
        // lifecycle ends first.
        lifecycleScope.launch {
            val payResult = withContext(Dispatchers.IO) {
                PayTask(requireActivity()).payV2(orderDetail.orderInfo, true)
            }
            handleAliPayResult(payResult)
        }
    }

    /**
     * Returns right after sending the request; the outcome arrives later through
     * onWeChatPayResult.
     */
    private fun launchWeChatPay(orderDetail: CreditOrderDetail) {
        val weChatApi = WeChatHelper.createWxApi(requireContext())
        weChatApi.registerApp(WeChatHelper.wxAppId)
        // Without the WeChat app installed no request is sent, only a toast is shown, and
        // pendingOrder keeps the unpaid order.
        if (weChatApi.isWXAppInstalled) {
            val req = PayReq().apply {
                appId = WeChatHelper.wxAppId
                partnerId = orderDetail.partnerId
                prepayId = orderDetail.prepayId
                packageValue = orderDetail.packageValue
                nonceStr = orderDetail.nonceStr
                timeStamp = orderDetail.timeStamp
                sign = orderDetail.sign
            }
            weChatApi.sendReq(req)
        } else {
            ToastUtils.show(getAppString(R.string.we_chat_not_installed))
        }
    }

    private fun trackPayment(orderDetail: CreditOrderDetail) {
        // Payment methods other than WeChat Pay and Alipay are tracked with an empty string.
        val payMethod = when(orderDetail.paymentMethod) {
            PaymentMethod.WeChatPay -> "wechat_pay"
            PaymentMethod.ALiPay -> "ali_pay"
            else -> ""
        }
        val payResult = if (orderDetail.isPaymentSucceed()) "success" else "failed"
        AnalysisManager.track(
            AnalysisEventPool2.LukaCoinBuy,
            AnalysisManager.payResultKey to payResult,
            AnalysisManager.continuePictureKey to payMethod,
            AnalysisManager.audioIdKey to orderDetail.creditCount,
            AnalysisManager.goodsIdAltKey to orderDetail.price,
            AnalysisManager.contentKey to orderDetail.extraCount
        )
    }

    private fun handleAliPayResult(map: Map<String, String>) {
        val status = map["resultStatus"]
        if (status == aliPaySuccessStatus) {
            // A missing result entry becomes an empty receipt instead of stopping verification.
            val result = map["result"] ?: ""
            viewModel.verifyPayment(
                paymentReceipt = result,
                paymentMethod = PaymentMethod.ALiPay
            )
        } else {
            // Failure here is reported by the SDK and not by the server, so it is tracked with the
            // stored pending order, if there is one.
            payFailedDialog.show(parentFragmentManager)
            pendingOrder?.let {
                trackPayment(it)
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The balance comes from two sources, a LukaCoinPresenter and the view model, and both
        // write into the same layout field, so whichever emits last is shown.
        with(LukaCoinPresenter().getLukaCoinBalance()) {
            observe(viewLifecycleOwner, Observer { balance -> creditLayout.setBalance(balance) })
        }
        with(viewModel.balance()) {
            observe(viewLifecycleOwner, Observer { b -> creditLayout.setBalance(b) })
        }
        with(viewModel.loading()) {
            observe(viewLifecycleOwner, Observer {
                if (it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            })
        }
        with(viewModel.error()) {
            observe(viewLifecycleOwner, Observer {
                // Payment errors get the failure dialog; any other error shows only its message as
                // a toast.
                if (it is PaymentException) {
                    payFailedDialog.show(parentFragmentManager)
                } else {
                    ToastUtils.show(it.message)
                }
            })
        }
        with(viewModel.credits()) {
            observe(viewLifecycleOwner, Observer { l -> creditLayout.setCredits(l) })
        }
        with(viewModel.orderCreated()) {
            observe(viewLifecycleOwner, Observer {
                pendingOrder = it
                // Opens the matching SDK for the new order; orders with any other payment method
                // are stored but nothing is launched.
                when (it.paymentMethod) {
                    PaymentMethod.ALiPay -> launchAliPay(it)
                    PaymentMethod.WeChatPay -> launchWeChatPay(it)
                    else -> { }
                }
            })
        }
        with(viewModel.orderResult()) {
            observe(viewLifecycleOwner, Observer {
                if (it.isPaymentSucceed()) {
                    paySucceededDialog.show(parentFragmentManager)
                } else {
                    payFailedDialog.show(parentFragmentManager)
                }
                // Server-verified results are tracked from the returned order, so its success flag
                // decides "success" or "failed".
                trackPayment(it)
            })
        }

        // Called after every observer is registered, so the loaded credits and the loading state
        // are delivered to them.
        viewModel.loadCredits()
    }

    /**
     * Public entry point for the WeChat Pay result event. On success the event's prepayId is sent
     * as the receipt, and on failure the stored pending order, if any, is tracked.
     */
    fun onWeChatPayResult(resultEvent: WeChatPayResultEvent) {
        if (resultEvent.payResult == wechatSuccessCode) {
            val result = resultEvent.prepayId
            viewModel.verifyPayment(
                paymentReceipt = result,
                paymentMethod = PaymentMethod.WeChatPay
            )
        } else {
            payFailedDialog.show(parentFragmentManager)
            pendingOrder?.let {
                trackPayment(it)
            }
        }
    }

}
