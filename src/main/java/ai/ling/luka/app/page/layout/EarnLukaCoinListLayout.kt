/*
 * Shows a hint line above a list of coin tasks of two kinds, drawn by one adapter with two view
 * types. Progress tasks get view type 1 and a read-only progress label. Every other item gets type
 * 0 and an action button that forwards taps on unfinished tasks to onItemActionClick. submitData
 * replaces the whole list, while updateItem patches one existing entry in place by id and redraws
 * just that row. The adapter is created in createView, so both data methods must run after it.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.loadImageUrl
import ai.ling.luka.app.model.entity.ui.EarnLukaCoinData
import ai.ling.luka.app.model.entity.ui.EarnLukaCoinWithAction
import ai.ling.luka.app.model.entity.ui.EarnLukaCoinWithProgress
import adapter2.ItemAdapter
import adapter2.TypedViewCreator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.theme.ThemeColors
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

/**
 * 赚卢卡币任务列表：每个任务一行（图标、名称、已得/可得币数），可操作的任务右侧有按钮，进度类任务显示进度
 */
class EarnLukaCoinListLayout : PageLayoutBase() {

    /**
     * Read on each tap through the lambda passed to setOnActionClick, so it can be assigned at any
     * time. It only receives items that are not finished.
     */
    var onItemActionClick: (EarnLukaCoinWithAction) -> Unit = {}

    private lateinit var adapter: ItemAdapter<EarnLukaCoinData>

    override fun createView(context: Context): View {
        adapter = ItemAdapter(ArrayList(), object : TypedViewCreator<EarnLukaCoinData> {
            // Type 1 gets the progress view. Any other type gets the action view with its tap
            // forwarded to onItemActionClick.
            override fun createView(viewType: Int): View = if (viewType == 1) {
                EarnLukaCoinWithProgressItemView(context)
            } else {
                EarnLukaCoinWithActionItemView(context).apply { setOnActionClick { onItemActionClick(it) } }
            }

            // Only EarnLukaCoinWithProgress items map to 1 and every other item maps to 0,
            // matching the two branches of createView.
            override fun getViewType(position: Int, item: EarnLukaCoinData) = if (item is EarnLukaCoinWithProgress) 1 else 0
        })
        adapter.setItemBinder { holder, _, _, data ->
            val itemView = holder.itemView
            // Each check requires the view and the item to be of matching kinds. An item that is
            // neither subtype, such as a plain EarnLukaCoinData in an action view, is left
            // unbound, and the recycled row keeps its old content.
            if (itemView is EarnLukaCoinWithActionItemView && data is EarnLukaCoinWithAction) itemView.bind(data)
            if (itemView is EarnLukaCoinWithProgressItemView && data is EarnLukaCoinWithProgress) itemView.bind(data)
        }
        return context.verticalLayout {
            addText(getContextString(context, R.string.ai_ling_luka_luka_coin_text_earn_tasks_hint)) {
                textSize = 14f
                setTextColor(ThemeColors.colorOf("#888888"))
                gravity = Gravity.START
                horizontalPadding = dip(20)
                verticalPadding = dip(12)
            }.lparams(matchParent, wrapContent)
            recyclerView {
                layoutManager = LinearLayoutManager(context)
                adapter = this@EarnLukaCoinListLayout.adapter
            }.lparams(matchParent, matchParent)
        }
    }

    fun submitData(list: List<EarnLukaCoinData>) {
        // Replaces all rows with a mutable copy of the given list.
        adapter.setItems(list.toMutableList())
    }

    /**
     * 完成一个任务后刷新这一行的已得币数与完成状态
     */
    fun updateItem(data: EarnLukaCoinData) {
        // Finds the first entry with the same id, so [3, 7, 9] with data.id 7 gives index 1. A
        // null item list or no match gives -1, and the method returns without changes.
        val index = adapter.items?.indexOfFirst { it.id == data.id } ?: -1
        if (index < 0) return
        // Copies only the earned coins, and also isFinished when both the stored and the new item
        // are action items. Fields such as name or icon keep their old values, and the stored
        // object is kept rather than replaced.
        adapter.items?.get(index)?.let {
            it.coinEarned = data.coinEarned
            if (it is EarnLukaCoinWithAction && data is EarnLukaCoinWithAction) it.isFinished = data.isFinished
        }
        // Redraws only this row, which runs the item binder again on the changed entry.
        adapter.notifyItemChanged(index)
    }

    /**
     * Base row for both kinds of task: an icon, a name, a coin line and a right-hand text whose
     * look each subclass sets in bind.
     */
    abstract class EarnLukaCoinItemView<T : EarnLukaCoinData>(context: Context) : BaseItemView<T>(context) {
        protected lateinit var imgIcon: ImageView
        protected lateinit var txtName: TextView
        protected lateinit var txtCoin: TextView
        protected lateinit var txtRight: TextView

        init {
            // 每行占满列表宽度
            layoutParams = RecyclerView.LayoutParams(matchParent, wrapContent)
            linearLayout {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                horizontalPadding = dip(20)
                verticalPadding = dip(12)
                imgIcon = imageView { scaleType = ImageView.ScaleType.CENTER_CROP }.lparams(dip(40), dip(40))
                verticalLayout {
                    txtName = addText {
                        textSize = 15f
                        isSingleLine = true
                        gravity = Gravity.START
                        setTextColor(ThemeColors.colorOf("#333333"))
                    }
                    txtCoin = addText {
                        textSize = 12f
                        gravity = Gravity.START
                        setTextColor(ThemeColors.colorOf("#F5A623"))
                    }.lparams { topMargin = dip(4) }
                }.lparams(0, wrapContent) {
                    weight = 1f
                    leftMargin = dip(12)
                }
                txtRight = addText {
                    textSize = 13f
                    gravity = Gravity.CENTER
                    horizontalPadding = dip(14)
                }.lparams(wrapContent, dip(30))
            }.lparams(matchParent, wrapContent)
        }

        override fun bind(data: T) {
            imgIcon.loadImageUrl(data.iconUrl)
            txtName.text = data.name
            // If coin_name_s formats 50 as "50 coins", then coinEarned 20 and totalCoin 50 read
            // "20/50 coins".
            txtCoin.text = "${data.coinEarned}/" + String.format(getContextString(context, R.string.coin_name_s), data.totalCoin)
        }
    }

    class EarnLukaCoinWithActionItemView(context: Context) : EarnLukaCoinItemView<EarnLukaCoinWithAction>(context) {
        private var onActionClick: (EarnLukaCoinWithAction) -> Unit = {}
        /**
         * Set in bind so the listener created once in init acts on whichever item the recycled row
         * shows now.
         */
        private var item: EarnLukaCoinWithAction? = null

        init {
            // Taps on finished items, and taps before the first bind, do nothing.
            txtRight.setOnClickListener { item?.takeIf { !it.isFinished }?.let(onActionClick) }
        }

        fun setOnActionClick(click: (EarnLukaCoinWithAction) -> Unit) {
            onActionClick = click
        }

        override fun bind(data: EarnLukaCoinWithAction) {
            super.bind(data)
            item = data
            txtRight.text = data.buttonText
            // Finished tasks use grey text on a light grey pill, and open ones use white text on
            // blue. The 15dp corner radius on a 30dp-high label makes its ends fully round.
            txtRight.setTextColor(ThemeColors.colorOf(if (data.isFinished) "#B3B3B3" else "#FFFFFF"))
            txtRight.background = GradientDrawable().apply {
                cornerRadius = txtRight.dip(15).toFloat()
                setColor(ThemeColors.colorOf(if (data.isFinished) "#EEEEEE" else "#2F80ED"))
            }
        }
    }

    class EarnLukaCoinWithProgressItemView(context: Context) : EarnLukaCoinItemView<EarnLukaCoinWithProgress>(context) {
        /**
         * Progress 2 of 5 shows "2/5". This row sets no click handler on txtRight.
         */
        override fun bind(data: EarnLukaCoinWithProgress) {
            super.bind(data)
            txtRight.text = "${data.currentProgress}/${data.totalProgress}"
            txtRight.setTextColor(ThemeColors.colorOf("#888888"))
        }
    }
}
