/*
 * Shows a feed card listing up to four coin-earning tasks in a nested RecyclerView inside a
 * shadowed panel, with a tappable hint line below. bind hands the tasks to a lazily built
 * ItemAdapter, whose view creator picks an action row or a progress row per item and routes
 * action-row clicks to onActionClick. updateCoinEarned patches one matching item in place and then
 * redraws the whole list. The adapter is first built when the init block assigns it to the
 * RecyclerView.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.R
import ai.ling.lib.skel.extension.withAlpha
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.model.entity.ui.EarnLukaCoinData
import ai.ling.luka.app.model.entity.ui.EarnLukaCoinWithAction
import ai.ling.luka.app.model.entity.ui.EarnLukaCoinWithProgress
import ai.ling.luka.app.model.entity.ui.FeedEarnLukaCoin
import ai.ling.luka.app.page.layout.EarnLukaCoinListLayout
import ai.ling.luka.app.view.ShadowLayout
import adapter2.ItemAdapter
import adapter2.TypedViewCreator
import app.ui.theme.ThemeColors
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.recyclerview.v7._RecyclerView
import decoration.ItemOffsetDecoration

class FeedEarnLukaCoinItemView(ctx: Context) : BaseItemView<FeedEarnLukaCoin>(ctx) {

    /**
     * Called with the task whose action row was clicked; the default does nothing, so the host
     * must set it before clicks matter.
     */
    var onActionClick: (EarnLukaCoinWithAction) -> Unit = {}
    /**
     * Called when the hint text under the task list is tapped.
     */
    var onMoreClick: () -> Unit = {}

    private val earnLukaCoinAdapter: ItemAdapter<EarnLukaCoinData> by lazy {
        ItemAdapter(ArrayList<EarnLukaCoinData>(),
            object : TypedViewCreator<EarnLukaCoinData> {
                private val actionViewType = 0
                private val progressViewType = 1

                // Reads rvEarnLukaCoin, which is only assigned once the recyclerView block in init
                // returns, so rows must not be created while that block is still running.
                override fun createView(viewType: Int): View {
                    val context = rvEarnLukaCoin.context
                    return if (viewType == progressViewType) {
                        EarnLukaCoinListLayout.EarnLukaCoinWithProgressItemView(context)
                    } else {
                        EarnLukaCoinListLayout.EarnLukaCoinWithActionItemView(context).apply {
                            setOnActionClick {
                                this@FeedEarnLukaCoinItemView.onActionClick(it)
                            }
                        }
                    }
                }

                // Data that is neither an action nor a progress item falls back to the action row,
                // and the binder below then leaves it unbound because its data check fails.
                override fun getViewType(position: Int, t: EarnLukaCoinData): Int {
                    return when (t) {
                        is EarnLukaCoinWithAction -> actionViewType
                        is EarnLukaCoinWithProgress -> progressViewType
                        else -> actionViewType
                    }
                }

            }
        ).apply {
            // Each check pairs a row class with its data class, so a mismatched pair is skipped
            // instead of failing a cast.
            setItemBinder { holder, _, _, data ->
                val itemView = holder.itemView
                if (itemView is EarnLukaCoinListLayout.EarnLukaCoinWithActionItemView && data is EarnLukaCoinWithAction) {
                    itemView.bind(data)
                }
                if (itemView is EarnLukaCoinListLayout.EarnLukaCoinWithProgressItemView && data is EarnLukaCoinWithProgress) {
                    itemView.bind(data)
                }
            }
        }
    }

    init {
        // RecyclerView.LayoutParams is used because this view is itself a row of an outer
        // RecyclerView.
        layoutParams = RecyclerView.LayoutParams(matchParent, wrapContent)
        verticalLayout {
            titleView = addText(getContextString(context, R.string.ai_ling_luka_luka_coin_title_earn)) {
                gravity = Gravity.START
                textSize = 20f
                setTextColor(ThemeColors.primaryColor())
                horizontalPadding = context.dip(20)
                isSingleLine = true
            }
            // The 20dp shadow on every side and the 20dp blur sit around the panel, whose corners
            // are rounded to 8dp.
            customView<ShadowLayout> {
                id = View.generateViewId()
                shadowLeft = context.dip(20)
                shadowRight = context.dip(20)
                shadowTop = context.dip(20)
                shadowBottom = context.dip(20)
                blur = context.dip(20)
                setRadius(context.dip(8))
                setShadowColor(ThemeColors.colorOf("#33000000").withAlpha(0.1f))

                verticalLayout {
                    rvEarnLukaCoin = recyclerView {
                        layoutManager = LinearLayoutManager(context)
                        // Spaces the task rows apart; see EarnLukaCoinSpacingDecoration for the
                        // offsets.
                        addItemDecoration(EarnLukaCoinSpacingDecoration(this))
                        adapter = earnLukaCoinAdapter
                    }
                    addText(getContextString(context, R.string.ai_ling_luka_luka_coin_text_earn_tasks_hint)) {
                        textSize = 14f
                        setTextColor(ThemeColors.colorOf("#333333"))
                        isSingleLine = true
                        setOnClickListener {
                            onMoreClick()
                        }
                    }.lparams(matchParent, wrapContent) {
                        verticalMargin = context.dip(20)
                    }
                }
            }
        }.lparams(matchParent, wrapContent)
    }

    override fun bind(data: FeedEarnLukaCoin) {
        // At most four tasks are shown. Six items show the first four, three show all three, and
        // an empty list clears the card.
        earnLukaCoinAdapter.setItems(data.items.take(4))
    }

    /**
     * Matches by id and updates only the first match. With no match, nothing is changed but the
     * list is still redrawn.
     */
    fun updateCoinEarned(earnLukaCoinData: EarnLukaCoinData) {
        earnLukaCoinAdapter.items?.firstOrNull { it.id == earnLukaCoinData.id }?.let {
            it.coinEarned = earnLukaCoinData.coinEarned
            // isFinished is copied only when both the stored item and the update are action items.
            // A progress update changes coinEarned alone.
            if (it is EarnLukaCoinWithAction && earnLukaCoinData is EarnLukaCoinWithAction) {
                it.isFinished = earnLukaCoinData.isFinished
            }
        }
        // A full refresh is used because the position of the changed item is not tracked.
        earnLukaCoinAdapter.notifyDataSetChanged()
    }

    private lateinit var titleView: TextView
    private lateinit var rvEarnLukaCoin: RecyclerView


    /**
     * Gives each task row a 20dp left inset, a 30dp top inset, a 20dp right inset and no bottom
     * inset. A list of three rows therefore starts 30dp below the panel top and has 30dp between
     * rows.
     */
    class EarnLukaCoinSpacingDecoration(
        private val recyclerView: _RecyclerView
    ) : ItemOffsetDecoration() {

        override fun applyItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Converts dip through the wrapped RecyclerView's context, not through the parent
            // passed in. The four Rect.set values are left, top, right and bottom.
            val context = recyclerView.context
            outRect[context.dip(20), context.dip(30), context.dip(20)] =
                context.dip(0)
        }

    }

}
