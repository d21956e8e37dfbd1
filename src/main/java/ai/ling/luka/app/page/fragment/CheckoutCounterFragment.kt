/*
 * Runs a checkout screen: it reads coin-priced goods and VIP types from the host activity's intent
 * in onCreate, shows them in a center list with the user's coin balance and any fetched VIP
 * offers, and puts a price bar with a pay button into the activity's bottom container. Ticking
 * items recalculates the VIP totals, and the balance observer refreshes both layouts. On pay, if
 * no VIP goods are selected, the coin goods are paid through LukaCoinPresenter, with a result
 * dialog and an analytics event; otherwise the selected VIP goods go to the base class's payment
 * method chooser. Resuming clears the coin cache and, after the first resume, refetches repo data.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.api.type.VipTypeEnum
import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseEvent
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.model.entity.event.WeChatPayResultEvent
import ai.ling.luka.app.model.entity.ui.CheckoutCounterData
import ai.ling.luka.app.model.entity.ui.CheckoutCounterGood
import ai.ling.luka.app.model.entity.ui.CheckoutCounterLukaCoinBalanceData
import ai.ling.luka.app.model.entity.ui.CheckoutCounterVipGood
import ai.ling.luka.app.model.entity.ui.PaymentItemData
import ai.ling.luka.app.model.entity.ui.PriceTag
import ai.ling.luka.app.model.repo.QuavoVexRepo
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.page.activity.AddCreditActivity
import ai.ling.luka.app.page.activity.CheckoutCounterActivity
import ai.ling.luka.app.page.layout.CheckoutCounterBottomLayout
import ai.ling.luka.app.page.layout.CheckoutCounterCenterLayout
import ai.ling.luka.app.presenter.LukaCoinPresenter
import ai.ling.luka.app.widget.dialog.PayResultDialog
import analytics.AnalysisManager
import settings.AppConfig
import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.Observer
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent

class CheckoutCounterFragment : PaymentFragment() {
    /**
     * Sum of the actual prices of every coin good from the intent, truncated to Long in onCreate,
     * e.g. 9.9 + 5.5 = 15.4 becomes 15; it does not follow the check state.
     */
    private var totalPrice = 0L

    private var selectedVipPrice = 0f
    private var selectedVipOriginPrice = 0f
    /**
     * Rebuilt from scratch by each recalculateSelection call, so it is only current right after
     * one.
     */
    val selectedVipGoods = mutableListOf<CheckoutCounterVipGood>()

    private var onJoinMembershipClick: () -> Unit = {}

    var goodsList: MutableList<CheckoutCounterGood> = mutableListOf()
        private set

    private var vipTypes: MutableList<VipTypeEnum> = mutableListOf()

    /**
     * Recalculates first so the choice matches the latest check states; an empty VIP selection
     * means a coin checkout of all goods, otherwise the VIP payment path.
     */
    private val onPayClick: () -> Unit = {
        recalculateSelection()
        if (selectedVipGoods.isEmpty()) {
            startCheckout()
        } else {
            submitPayment(selectedVipGoods)
        }
    }

    /**
     * Lets onResume skip the repo refetch on the first resume, so only returns to this screen
     * trigger it.
     */
    private var firstResume = true

    init {
        // The bottom bar goes into the host's bottom container, so the host must be
        // CheckoutCounterActivity or the cast throws.
        generateView {
            addView(
                centerLayout.createView(requireContext()),
                ViewGroup.LayoutParams(matchParent, matchParent)
            )
            (this@CheckoutCounterFragment.requireActivity() as CheckoutCounterActivity).getBottomContainer().addView(
                bottomLayout.createView(requireContext()),
                ViewGroup.LayoutParams(matchParent, wrapContent)
            )
        }
    }

    /**
     * Pushes the current balance and totals to both layouts; called after a check change and after
     * each balance update.
     */
    private fun refreshLayouts() {
        centerLayout.setBalance(lukaCoinBalance)
        bottomLayout.updatePrice(lukaCoinBalance, totalPrice, selectedVipPrice, selectedVipOriginPrice)
    }

    private val lukaCoinPresenter: LukaCoinPresenter by lazy { LukaCoinPresenter() }
    private var lukaCoinBalance = 0L

    private val centerLayout: CheckoutCounterCenterLayout by lazy {
        CheckoutCounterCenterLayout().apply {
            onJoinMembershipClick = {
                this@CheckoutCounterFragment.onJoinMembershipClick.invoke()
            }

            onItemCheckStateChanged = {
                recalculateSelection()
                refreshLayouts()
            }

            // Starts with a zero balance row; the row shows the real balance once the VIP list
            // observer rebuilds the content.
            setGoods(
                mutableListOf<CheckoutCounterData>().apply {
                    addAll(goodsList)
                    add(CheckoutCounterLukaCoinBalanceData(0L))
                }
            )
        }
    }

    private val bottomLayout: CheckoutCounterBottomLayout by lazy {
        CheckoutCounterBottomLayout().apply {
            onPayClick = this@CheckoutCounterFragment.onPayClick
        }
    }

    private val paySucceededDialog: PayResultDialog by lazy {
        PayResultDialog().apply {
            paySuccess = true
            title = getContextString(this@CheckoutCounterFragment.requireContext(), R.string.pay_success)
            buttonText = getContextString(this@CheckoutCounterFragment.requireContext(), R.string.view_purchased_items)
            onConfirmClick = {
                dismiss()
                activity?.let {
                    it.setResult(Activity.RESULT_OK)
                    it.finish()
                }
            }
        }
    }

    private val payFailedDialog: PayResultDialog by lazy {
        PayResultDialog().apply {
            paySuccess = false
            title = getContextString(this@CheckoutCounterFragment.requireContext(), R.string.pay_failed_please_try_again_later)
            buttonText = getContextString(this@CheckoutCounterFragment.requireContext(), R.string.try_again_later)
            onConfirmClick = { dismiss() }
        }
    }

    private fun startCheckout() {
        // Compares the full goods total, not a selection, with the balance: with a total of 15 and
        // a balance of 10 it only opens AddCreditActivity with no extras and creates no payment.
        if (totalPrice > lukaCoinBalance) {
            AnkoInternals.internalStartActivity(requireActivity(), AddCreditActivity::class.java, arrayOf())
        } else if (goodsList.isNotEmpty()) {
            // Disabled until a non-loading result arrives, so a second tap cannot start another
            // payment meanwhile.
            bottomLayout.setPayClickable(false)
            lukaCoinPresenter.createLukaCoinPayment(goodsList).observe(viewLifecycleOwner, Observer { resource ->
                if (resource is Resource.Loading) {
                    this@CheckoutCounterFragment.showLoading()
                } else {
                    hideLoading()
                }
                // Success(false) is an order left unpaid: it fails like an error.
                if (resource is Resource.Success && resource.data == true) {
                    bottomLayout.setPayClickable(true)
                    paySucceededDialog.showDialog(fragmentManager)
                    trackSettlement(goodsList, true)
                } else if (resource !is Resource.Loading) {
                    bottomLayout.setPayClickable(true)
                    payFailedDialog.showDialog(fragmentManager)
                    trackSettlement(goodsList, false)
                }
            })
        }
    }

    private fun submitPayment(vipGoods: List<CheckoutCounterVipGood>) {
        showPaymentMethodChooser(
            PaymentItemData(
                selectedVipPrice,
                selectedVipOriginPrice,
                vipGoods,
                AppConfig.getRobotId()
            )
        )
    }

    /**
     * The reduce calls throw on an empty list; the only caller reaches here with goodsList
     * non-empty.
     */
    private fun trackSettlement(goodsList: List<CheckoutCounterGood>, isPaySucceed: Boolean) {
        val payResult = if (isPaySucceed) { // 交易结算状态
            "success"
        } else {
            "failed"
        }

        // Joins with commas, e.g. ids 3 and 7 become "3,7".
        val goodsIds = goodsList.map {it.id}.reduce { acc, item -> "$acc,$item" } // 契约ID
        val goodsNames = goodsList.map {it.name}.reduce { acc, item -> "$acc,$item" } // 契约名称
        // Sums the untruncated Double prices, so it can differ from totalPrice, e.g. 15.4 against
        // 15.
        val totalAmount = goodsList.map {it.price.actual}.sum() // 契约金额
        val priceTags = goodsList.map { it.priceTag } // 标签
        // Tags other than the three listed map to an empty name, e.g. Discount and an unlisted tag
        // give "limit_discount,".
        val tagNames = priceTags.map { priceTag ->
            when (priceTag) {
                PriceTag.Discount -> "limit_discount"
                PriceTag.FollowRead -> "follow_read_pay"
                PriceTag.Selected -> "premium_story_pay"
                else -> ""
            }
        }.reduce { acc, item -> "$acc,$item" } // 资源标名

        AnalysisManager.trackEvent(AnalysisEventPool2.LukaCoinGoodSettlement,
            AnalysisManager.endTimeAltKey to "book_audio",
            AnalysisManager.getBookIdKey() to goodsIds,
            AnalysisManager.getBookNameKey() to goodsNames,
            AnalysisManager.getSsidAltKey() to goodsIds,
            AnalysisManager.getPskKey() to goodsNames,
            AnalysisManager.getIsOpenNightModeKey() to totalAmount,
            AnalysisManager.getStartTimeKey() to tagNames,
            AnalysisManager.getPayResultKey() to payResult
        )
    }

    /**
     * Resets the VIP totals and sums each selected VIP good from the center list, e.g. selected
     * goods priced 30 and 12 give selectedVipPrice 42; unselected VIP goods add nothing.
     */
    private fun recalculateSelection() {
        val goods = mutableListOf<CheckoutCounterGood>()
        selectedVipPrice = 0f
        selectedVipOriginPrice = 0f
        selectedVipGoods.clear()

        centerLayout.goods.forEach {
            if (it is CheckoutCounterVipGood && it.isSelected) {
                selectedVipPrice += it.price
                selectedVipOriginPrice += it.originPrice
                selectedVipGoods.add(it)
            } else if (it is CheckoutCounterGood) {
                goods.add(it)
            }
        }
    }

    /**
     * Observers are bound here because they use viewLifecycleOwner; the VIP list is fetched only
     * when VIP types were passed in, otherwise the center list keeps its initial content.
     */
    override fun onFragmentReady() {
        super.onFragmentReady()

        bindObservers()

        if (vipTypes.isNotEmpty()) {
            vipViewModel.fetchVipList(vipTypes)
        }
    }

    private fun bindObservers() {
        vipViewModel.loadingState().observe(viewLifecycleOwner, Observer {
            if (it) showLoading()
            else hideLoading()
        })
        // Each emission rebuilds the whole center content in order: coin goods, a balance row with
        // the current balance, then the VIP goods if the data is non-empty.
        vipViewModel.getVipListData()
                .observe(viewLifecycleOwner,
                        Observer {
                            centerLayout.setGoods(
                                    mutableListOf<CheckoutCounterData>().apply {
                                        addAll(goodsList)
                                        add(CheckoutCounterLukaCoinBalanceData(lukaCoinBalance))
                                        it.data?.let {
                                            if (it.isNotEmpty())
                                                addAll(it)
                                        }
                                    })
                        })
    }

    /**
     * Only WeChat pay results are forwarded to the base class; any other event is ignored.
     */
    fun onAppEvent(event: BaseEvent) {
        when (event) {
            is WeChatPayResultEvent -> super.onWeChatPayResult(event)
        }
    }

    companion object {
        /**
         * Intent extra keys; a missing extra or one that is not a list leaves an empty list.
         */
        const val kGoodsTag = "key_goods_list"
        const val kVipGoodsTag = "key_vip_goods_list"
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        goodsList = requireActivity().intent.getSerializableExtra(kGoodsTag) as? MutableList<CheckoutCounterGood> ?: mutableListOf()

        vipTypes = requireActivity().intent.getSerializableExtra(kVipGoodsTag) as? MutableList<VipTypeEnum> ?: mutableListOf()

        // Computed once here; later changes to goodsList do not update it.
        totalPrice = goodsList.sumByDouble { it.price.actual }.toLong()

        // Completion callback used by the base payment flow: reports RESULT_OK and closes the
        // activity, as the success dialog does.
        paySuccess = {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }

        // Observed with the fragment as owner, so updates arrive for the fragment's whole
        // lifecycle, not only while its view exists.
        LukaCoinPresenter().getLukaCoinBalance().apply {
            // Every balance the repo posts, such as the refetch on resume after adding credit,
            // refreshes the layouts here.
            observe(this@CheckoutCounterFragment, object : Observer<Long> {
                override fun onChanged(balance: Long) {
                    lukaCoinBalance = balance
                    refreshLayouts()
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Clearing the cache on every resume means the next balance read goes past any cached
        // value.
        lukaCoinPresenter.clearLukaCoinCache()
        if (firstResume) {
            firstResume = false
        } else {
            QuavoVexRepo.fetchQuavoVexData(true)
        }
    }
}
