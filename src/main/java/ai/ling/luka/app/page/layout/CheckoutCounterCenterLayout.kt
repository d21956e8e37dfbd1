/*
 * Builds the checkout screen as one vertical list that mixes VIP goods, plain goods and a coin
 * balance row. Callers fill the shared goods list through setGoods and update the balance through
 * setBalance. The adapter picks a row type for each item, creates the matching item view and binds
 * the item's data through bindGoodsItem. Clicks inside rows are either passed on to this layout's
 * callbacks or open pages directly. createView must run before the adapter makes any row, because
 * row views are built with the context that it stores.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.model.entity.ui.CheckoutCounterData
import ai.ling.luka.app.model.entity.ui.CheckoutCounterGood
import ai.ling.luka.app.model.entity.ui.CheckoutCounterLukaCoinBalanceData
import ai.ling.luka.app.model.entity.ui.CheckoutCounterVipGood
import ai.ling.luka.app.page.startActivity
import ai.ling.luka.app.unit.webview.WebViewActivity
import ai.ling.luka.app.widget.item.CheckoutCounterBalanceItemView
import ai.ling.luka.app.widget.item.CheckoutCounterGoodItemView
import ai.ling.luka.app.widget.item.CheckoutCounterVipGoodItemView
import adapter2.ItemViewHolder
import adapter2.ItemAdapter
import adapter2.TypedViewCreator

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.wrapContent

class CheckoutCounterCenterLayout : BaseLayout() {
    private var recyclerView: RecyclerView? = null

    /**
     * Holds the last value passed to setBalance.
     */
    private var balance: Long = 0L
    var onJoinMembershipClick: () -> Unit = {}
    var onItemCheckStateChanged: (goodData: CheckoutCounterVipGood) -> Unit = { _ -> }

    /**
     * Set in createView and read later, when the adapter creates row views.
     */
    private lateinit var context: Context

    override fun createView(context: Context): View {
        this.context = context

        return context.relativeLayout {
            recyclerView = recyclerView {
                id = View.generateViewId()
                layoutManager = LinearLayoutManager(context)
                adapter = goodsAdapter
                // Adds 84 dp of space after the last row, so it can scroll further up.
                bottomPadding = dip(84)
            }.lparams(matchParent, wrapContent)
        }
    }

    private val vipAgreementUrl = "https://agreement.example/t/vip-agreement"
    /**
     * The adapter's backing list, so any direct change to it must be followed by a notify call on
     * goodsAdapter.
     */
    val goods = mutableListOf<CheckoutCounterData>()
    private val goodsAdapter = ItemAdapter<CheckoutCounterData>(goods, object : TypedViewCreator<CheckoutCounterData> {
        override fun createView(viewType: Int): View {
            return when (viewType) {
                // On a VIP row, the title click opens the good's link, check changes go to
                // onItemCheckStateChanged, and the agreement click opens WebViewActivity with
                // vipAgreementUrl under "key_url".
                1 -> CheckoutCounterVipGoodItemView(context).apply {
                    onVipTitleClick = { vipGoodData ->
                        context.startActivity(vipGoodData.link)
                    }

                    onItemCheckStateChanged = {
                        this@CheckoutCounterCenterLayout.onItemCheckStateChanged(it)
                    }

                    onVipAgreementViewClick = {
                        context.startActivity<WebViewActivity>("key_url" to vipAgreementUrl)
                    }
                }
                2 -> CheckoutCounterGoodItemView(context)
                // Taps on the balance row's membership action reach onJoinMembershipClick.
                3 -> CheckoutCounterBalanceItemView(context).apply {
                    onJoinMembershipClick = {
                        this@CheckoutCounterCenterLayout.onJoinMembershipClick()
                    }
                }
                else -> CheckoutCounterGoodItemView(context)
            }
        }

        // These numbers must match createView and bindGoodsItem: 1 is a VIP good, 2 is a plain
        // good, 3 is the coin balance. Any other data falls back to 2.
        override fun getViewType(position: Int, data: CheckoutCounterData?): Int {
            return when(data) {
                is CheckoutCounterGood -> 2
                is CheckoutCounterVipGood -> 1
                is CheckoutCounterLukaCoinBalanceData -> 3
                else -> 2
            }
        }
    }).apply {
        setItemBinder(::bindGoodsItem)
    }

    /**
     * Replaces the whole list and redraws every row, so an empty list leaves the screen blank.
     */
    fun setGoods(goods: List<CheckoutCounterData>) {
        this.goods.clear()
        this.goods.addAll(goods)
        goodsAdapter.notifyDataSetChanged()
    }

    /**
     * Writes the new balance into each balance row and redraws only those rows; with a balance row
     * at index 2, only notifyItemChanged(2) runs. If there is no balance row, only the field
     * changes.
     */
    fun setBalance(balance: Long) {
        this.balance = balance
        goods.forEachIndexed { index, it ->
            if (it is CheckoutCounterLukaCoinBalanceData) {
                it.balance = balance
                goodsAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Casts both the view and the data by the type that getViewType returned, so type 3 always
     * pairs a balance view with balance data.
     */
    private fun bindGoodsItem(holder: ItemViewHolder, type: Int, pos: Int, data: CheckoutCounterData?) {
        when (type) {
            1 -> (holder.itemView as CheckoutCounterVipGoodItemView).bindData(data as CheckoutCounterVipGood)
            2 -> (holder.itemView as CheckoutCounterGoodItemView).bindData(data as CheckoutCounterGood)
            3 -> (holder.itemView as CheckoutCounterBalanceItemView).bindData(data as CheckoutCounterLukaCoinBalanceData)
            else -> CheckoutCounterGoodItemView(context)
        }
    }

    companion object
}
