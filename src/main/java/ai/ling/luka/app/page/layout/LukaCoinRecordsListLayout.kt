/*
 * Builds a pull-to-refresh list of coin income and outcome records, topped by a banner and an
 * income/outcome switch added as list headers. A refresh loads a detail head that replaces both
 * record lists and rebinds the banner, while load-more appends pages to one list. Both lists are
 * kept in memory and the shared adapter shows whichever one the switch selects. Records carry
 * day-group indices, which the divider and sticky-header decorations use to draw per-day sections.
 * Once the headers scroll away, a fixed copy of the switch overlays the top, and the two switches
 * mirror each other. The view fields are lateinit and assigned in createView, so the list
 * callbacks rely on it having run first.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.setupXRecyclerCompact
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.BaseLukaCoin
import ai.ling.luka.app.model.entity.ui.LukaCoinIncome
import ai.ling.luka.app.model.entity.ui.LukaCoinOutcome
import ai.ling.luka.app.model.entity.ui.LukaCoinRecordType
import ai.ling.luka.app.model.entity.ui.LukaCoinRecordsDetailHead
import ai.ling.luka.app.model.entity.ui.UserLukaCoinProfile
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.page.activity.EarnLukaCoinListActivity
import ai.ling.luka.app.page.activity.LukaCoinRecordsListActivity
import ai.ling.luka.app.page.fragment.LukaCoinRecordsListFragment
import ai.ling.luka.app.page.startActivity
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.EmptyView
import ai.ling.luka.app.widget.SwitchCompatEx
import ai.ling.luka.app.widget.item.IncomeCoinItemView
import ai.ling.luka.app.widget.item.LukaCoinRecordsListBannerItemView
import ai.ling.luka.app.widget.item.OutcomeCoinItemView
import ai.ling.luka.app.widget.item.SwitchButtonItemView
import adapter2.ItemAdapter
import adapter2.ItemViewHolder
import adapter2.TypedViewCreator
import app.decoration.DividerItemDecoration
import app.decoration.StickyHeaderDecoration
import app.ui.theme.ColorPalette

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.Button

import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jcodecraeer.xrecyclerview.XRecyclerView

import org.joda.time.DateTimeZone

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.button
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.constraint.layout.matchConstraint
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * The fragment supplies the context, the viewModel and the lifecycle owner for every observed
 * fetch. The banner and switch header views are built in property initializers that call
 * requireContext(), so an instance can only be created while the fragment is attached.
 */
class LukaCoinRecordsListLayout(val fragment: LukaCoinRecordsListFragment) : BaseLayout() {
    private lateinit var recyclerView: XRecyclerView
    private lateinit var fixedSwitch: SwitchCompatEx
    private lateinit var fixedSwitchBg: View
    private lateinit var emptyView: EmptyView
    private lateinit var btnEarnCoin: Button

    /**
     * Both lists stay null until the first refresh or load-more for their type fills them;
     * refreshList passes them to the adapter as they are, null included.
     */
    private var incomeRecords: MutableList<BaseLukaCoin>? = null
    private var outcomeRecords: MutableList<BaseLukaCoin>? = null

    /**
     * This is only the item list the adapter starts with; refreshList later hands the adapter
     * incomeRecords or outcomeRecords instead.
     */
    private val coinRecords: MutableList<BaseLukaCoin> = mutableListOf()
    /**
     * INCOME is the default, which matches an unchecked switch.
     */
    private var recordType: LukaCoinRecordType = LukaCoinRecordType.INCOME
    /**
     * Both the header switch and the fixed overlay switch call this: checked selects OUTCOME,
     * unchecked selects INCOME, and the list is then swapped.
     */
    private val onCheckedChange: (isChecked: Boolean) -> Unit = { isChecked: Boolean ->
        recordType = if (isChecked) LukaCoinRecordType.OUTCOME else LukaCoinRecordType.INCOME

        refreshList()
    }
    /**
     * Each view type is the hash code of the record's runtime class name; createView maps it back
     * to an item view and falls back to an income view for any other type.
     */
    private val coinRecordsListAdapter: ItemAdapter<BaseLukaCoin> = ItemAdapter<BaseLukaCoin>(
        coinRecords,
        object : TypedViewCreator<BaseLukaCoin> {
            override fun createView(viewType: Int): View? {
                return when (viewType) {
                    LukaCoinIncome::class.java.name.hashCode() -> IncomeCoinItemView(fragment.requireContext())
                    LukaCoinOutcome::class.java.name.hashCode() -> OutcomeCoinItemView(fragment.requireContext())
                    else -> IncomeCoinItemView(fragment.requireContext())
                }
            }

            override fun getViewType(position: Int, itemData: BaseLukaCoin): Int {
                return itemData.javaClass.name.hashCode()
            }
        }).apply {
        setItemBinder(
            { holder: ItemViewHolder, viewType: Int, position: Int, itemData: BaseLukaCoin ->
                bindItemView(
                    holder,
                    viewType,
                    position,
                    itemData
                )
            })
        setOnItemClickListener(
            { view: View, viewType: Int, position: Int ->
                onItemClick(
                    view,
                    viewType,
                    position
                )
            }
        )
    }

    /**
     * The no-more footer is set only when there are no further pages and the list has items. For
     * example, with hasMoreData false and zero items it passes false, which leaves the empty view
     * as the only indicator.
     */
    private fun updateNoMore(hasMoreData: Boolean) {
        recyclerView.setNoMore(!hasMoreData && coinRecordsListAdapter.getItems().size != 0);
    }

    // banner 视图
    private val bannerItemView: LukaCoinRecordsListBannerItemView = LukaCoinRecordsListBannerItemView(fragment.requireContext()).apply {
        onExchangeLukaCoinClick = {
        }
    }
    // 收入支出切换视图
    private val switchButtonItemView: SwitchButtonItemView = SwitchButtonItemView(fragment.requireContext()).apply {
        // Changing the header switch updates the record type and then copies the state onto the
        // fixed overlay switch so both show the same selection.
        onCheckedChange = {
            this@LukaCoinRecordsListLayout.onCheckedChange.invoke(it)
            fixedSwitch.isChecked = it
        }
    }

    /**
     * 绑定顶部 banner
     */
    private fun bindBanner(userLukaCoinProfile: UserLukaCoinProfile) {
        bannerItemView.bind(userLukaCoinProfile)
    }

    /**
     * 更新空白视图状态
     */
    private fun updateEmptyState() {
        // An empty income list offers the earn-coin button, an empty outcome list only shows its
        // hint, and any non-empty list hides both.
        val itemCount = coinRecordsListAdapter.getItems().size
        if (itemCount == 0) {
            emptyView.show()
            if (recordType == LukaCoinRecordType.INCOME) {
                emptyView.bind(getAppString(R.string.noMoreIncomeRecord))
                btnEarnCoin.show()
            } else {
                emptyView.bind(getAppString(R.string.noMoreExpenseRecord))
                btnEarnCoin.hide()
            }
        } else {
            emptyView.hide()
            btnEarnCoin.hide()
        }
    }

    /**
     * This overload appends to whichever type is currently shown.
     */
    private fun addRecords(records: List<BaseLukaCoin>) {
        addRecords(records, recordType)
    }

    /**
     * It appends to the list of the given type, creating that list if needed, and regroups the
     * whole list so that day indices continue across page boundaries. The no-more flag below is
     * read for the currently shown type, which can differ from the type whose page just arrived.
     */
    private fun addRecords(records: List<BaseLukaCoin>, type: LukaCoinRecordType) {
        if (type == LukaCoinRecordType.INCOME) {
            if (incomeRecords == null) {
                incomeRecords = mutableListOf()
            }
            incomeRecords?.addAll(records)
            incomeRecords?.groupByDate()
        } else {
            if (outcomeRecords == null) {
                outcomeRecords = mutableListOf()
            }
            outcomeRecords?.addAll(records)
            outcomeRecords?.groupByDate()
        }
        coinRecordsListAdapter.notifyDataSetChanged()

        // 更新标识
        updateNoMore(fragment.viewModel.hasNextPage(recordType))
    }

    private fun bindItemView(holder: ItemViewHolder,
                             itemType: Int,
                             position: Int,
                             itemData: BaseLukaCoin) {
        // Matches the same class-name hash that getViewType produced and binds the record to its
        // matching view class; any other type is left unbound.
        when (itemType) {
            LukaCoinIncome::class.java.name.hashCode() -> {
                (holder.itemView as IncomeCoinItemView).bindData(itemData as LukaCoinIncome)
            }

            LukaCoinOutcome::class.java.name.hashCode() -> {
                (holder.itemView as OutcomeCoinItemView).bind(itemData as LukaCoinOutcome)
            }
        }
    }

    private fun onItemClick(
        view: View,
        itemType: Int,
        position: Int
    ) {
        when (itemType) {
            LukaCoinOutcome::class.java.name.hashCode() -> {
                // Adapter positions include the refresh header and the added header views, so the
                // header count is subtracted to get the record index. For example, if
                // headersCountWithRefreshHeader is 3, position 5 maps to items[2], and positions
                // below 3 are ignored.
                if (position >= recyclerView.headersCountWithRefreshHeader) {
                    val item = coinRecordsListAdapter.getItems()[position - recyclerView.headersCountWithRefreshHeader]
                    val routeUrl = (item as LukaCoinOutcome).routeUrl

                    // The outcome route may be null, so it uses isNullOrEmpty, while the income
                    // branch below uses isBlank on a non-null value. Both branches cast the host
                    // activity to LukaCoinRecordsListActivity before opening the route.
                    if (!routeUrl.isNullOrEmpty()) {
                        (fragment.activity as LukaCoinRecordsListActivity).startActivity(routeUrl)
                    }
                }
            }

            LukaCoinIncome::class.java.name.hashCode() -> {
                if (position >= recyclerView.headersCountWithRefreshHeader) {
                    val item = coinRecordsListAdapter.getItems()[position - recyclerView.headersCountWithRefreshHeader]
                    val routeUrl = (item as LukaCoinIncome).routeUrl

                    if (!routeUrl.isBlank()) {
                        (fragment.activity as LukaCoinRecordsListActivity).startActivity(routeUrl)
                    }
                }
            }
        }
    }

    // 给记录打上按照天的分组序号标识
    private fun MutableList<BaseLukaCoin>.groupByDate(): MutableList<BaseLukaCoin> {
        // Walks the list in order and compares each record's local calendar day with the record
        // before it: the same day keeps the previous index and a new day adds one. For example,
        // days 5, 5, 4 and 4 get 0, 0, 1 and 1. Same-day records that are not adjacent therefore
        // get different indices. The method returns the same list, which lets onRefresh assign it
        // directly.
        this.forEachIndexed { idx, record ->
            if (idx == 0) {
                record.groupIndex = 0
            } else {
                val lastRecord = this[idx - 1]
                // Converting to the device's default zone makes grouping follow the local day
                // rather than the zone stored in the record.
                val currentRecordDate = record.dateTime.withZone(DateTimeZone.getDefault()).toString("yyyy-MM-dd")
                val lastRecordDate = lastRecord.dateTime.withZone(DateTimeZone.getDefault()).toString("yyyy-MM-dd")

                if (currentRecordDate == lastRecordDate) {
                    record.groupIndex = lastRecord.groupIndex
                } else {
                    record.groupIndex = lastRecord.groupIndex + 1
                }
            }
        }

        return this
    }

    /**
     * Called when the switch toggles and after a refresh. It swaps the visible list, then updates
     * the empty view and the no-more footer for the selected type.
     */
    private fun refreshList() {
        // 切换显示列表
        if (recordType == LukaCoinRecordType.INCOME) {
            coinRecordsListAdapter.setItems(incomeRecords)
        } else {
            coinRecordsListAdapter.setItems(outcomeRecords)
        }

        // 更新标识
        updateEmptyState()
        updateNoMore(fragment.viewModel.hasNextPage(recordType))
    }

    /**
     * Builds every view in this layout and assigns the lateinit fields that the other methods use.
     */
    override fun createView(context: Context): View = with(context) {
        constraintLayout {
            // 滚动视图
            customView<XRecyclerView> {
                id = View.generateViewId()
                recyclerView = this
                // The overlay switch and its background appear once the first visible position
                // reaches headersCount and hide again above it, so they stand in for the header
                // switch after it scrolls off.
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

                        if (firstVisibleItem >= this@customView.headersCount) {
                            fixedSwitch.show()
                            fixedSwitchBg.show()
                        } else {
                            fixedSwitch.hide()
                            fixedSwitchBg.hide()
                        }
                    }
                })
                setPadding(dip(20), dip(0), dip(20), dip(20))
                clipChildren = false
                setupXRecyclerCompact()
                isNestedScrollingEnabled = true
                layoutManager = LinearLayoutManager(context)
                adapter = coinRecordsListAdapter
                setLoadingListener(object : XRecyclerView.LoadingListener {
                    // The branch follows the type shown when the user scrolls to the end, and
                    // every load-more call adds a new observer.
                    override fun onLoadMore() {
                        if (recordType == LukaCoinRecordType.INCOME) {
                            // Each load-more observes a new result with the fragment as lifecycle
                            // owner. Data is appended to the list of the type that was requested.
                            fragment.viewModel.fetchIncomeRecords().observe(fragment, Observer {
                                // loadMoreComplete runs for every emitted Resource before it is
                                // inspected; data is appended, and an error without data only
                                // shows a toast.
                                recyclerView.loadMoreComplete()
                                val records = it.data
                                if (records != null) {
                                    addRecords(records, LukaCoinRecordType.INCOME)
                                } else if (it is Resource.Error<*>) {
                                    ToastUtils.show(it.message)
                                }
                            })
                        } else {
                            fragment.viewModel.fetchOutcomeRecords().observe(fragment, Observer {
                                recyclerView.loadMoreComplete()
                                val records = it.data
                                if (records != null) {
                                    addRecords(records, LukaCoinRecordType.OUTCOME)
                                } else if (it is Resource.Error<*>) {
                                    ToastUtils.show(it.message)
                                }
                            })
                        }
                    }

                    // A successful refresh replaces both lists with freshly grouped ones from the
                    // head and rebinds the banner. An error leaves the existing lists untouched
                    // and shows a toast.
                    override fun onRefresh() {
                        fragment.viewModel.loadRecordsDetailHead().observe(fragment, Observer {
                            recyclerView.refreshComplete()
                            val head: LukaCoinRecordsDetailHead? = it.data
                            if (head != null) {
                                incomeRecords = head.lukaCoinIncomeRecords.groupByDate()
                                outcomeRecords = head.lukaCoinOutcomeRecords.groupByDate()
                                bindBanner(head.userLukaCoinProfile)
                                refreshList()
                            } else if (it is Resource.Error<*>) {
                                ToastUtils.show(it.message)
                            }
                        })
                    }
                })
                // The banner is added first and the switch second; both count toward the header
                // counts that the decorations and click handling subtract.
                addHeaderView(bannerItemView)
                addHeaderView(switchButtonItemView)
                // 同一天记录之间的分隔线
                addItemDecoration(DividerItemDecoration(context, object : DividerItemDecoration.DividerCallback {
                    override fun getStartPosition(): Int {
                        return this@customView.headersCountWithRefreshHeader
                    }

                    // No divider is drawn for header positions, for the last record (which has no
                    // next record), or where the next record starts a new day. For example, with a
                    // start position of 3 and 4 records, position 6 maps to index 3, which is
                    // greater than 4 - 2, so it is excluded.
                    override fun isExcluded(position: Int): Boolean {
                        return position < getStartPosition()
                                || position - getStartPosition() > coinRecordsListAdapter.getItems().size - 2
                                || coinRecordsListAdapter.getItems()[position - getStartPosition()].groupIndex !=
                                coinRecordsListAdapter.getItems()[position - getStartPosition() + 1].groupIndex
                    }
                }))
                // 按天分组的吸顶日期标题
                addItemDecoration(StickyHeaderDecoration(context, object : StickyHeaderDecoration.StickyHeaderCallback {
                    override fun getItemCount(): Int {
                        return this@customView.headersCountWithRefreshHeader
                    }

                    // Every header position reports group 0.
                    override fun getGroupId(position: Int): Int {
                        return if (position < getItemCount()) 0
                        else coinRecordsListAdapter.getItems()[position - getItemCount()].groupIndex
                    }

                    // Header positions get empty text, and a record gets its date as the title
                    // text.
                    override fun getHeaderText(position: Int): String {
                        return if (position < getItemCount()) ""
                        else coinRecordsListAdapter.getItems()[position - getItemCount()]
                            .dateTime.toLocalDate().toString()
                    }

                    // A record starts a header when it is the first record or when its group
                    // differs from the previous record's. For example, with a count of 3 and
                    // groups 0, 0, 1, positions 3 and 5 are headers and position 4 is not.
                    override fun isHeader(position: Int): Boolean {
                        return position >= getItemCount()
                                && position - getItemCount() <= coinRecordsListAdapter.getItems().size - 1
                                && (position == getItemCount()
                                || coinRecordsListAdapter.getItems()[position - getItemCount() - 1].groupIndex !=
                                coinRecordsListAdapter.getItems()[position - getItemCount()].groupIndex)
                    }

                    // The 28dp offset equals the height of the overlay switch, so the sticky date
                    // title sits below it.
                    override fun getStickyOffset(): Int {
                        return dip(28)
                    }
                }))
            }.lparams(width = matchConstraint, height = wrapContent) {
                leftToLeft = ConstraintSet.PARENT_ID
                rightToRight = ConstraintSet.PARENT_ID
                topToTop = ConstraintSet.PARENT_ID
            }

            // A white 28dp strip behind the overlay switch, shown and hidden together with it by
            // the scroll listener.
            view {
                id = View.generateViewId()
                backgroundColor = Color.WHITE
                hide()
                fixedSwitchBg = this
            }.lparams(width = matchParent, height = dip(28)) {
                leftToLeft = ConstraintSet.PARENT_ID
                rightToRight = ConstraintSet.PARENT_ID
                topToTop = ConstraintSet.PARENT_ID
            }

            customView<SwitchCompatEx> {
                id = View.generateViewId()
                textOff = getAppString(R.string.coinRecords)
                textOn = getAppString(R.string.coinUnlockRecords)
                minWidth = dip(300)
                // The overlay switch drives the record type and copies its state back to the
                // header switch.
                setOnCheckedChangeListener { _, isChecked ->
                    onCheckedChange.invoke(isChecked)
                    switchButtonItemView.setSwitchChecked(isChecked)
                }
                hide()
                fixedSwitch = this
            }.lparams(width = dip(199), height = dip(28)) {
                leftToLeft = ConstraintSet.PARENT_ID
                rightToRight = ConstraintSet.PARENT_ID
                topToTop = ConstraintSet.PARENT_ID
            }

            // Starts with the outcome hint and stays hidden until updateEmptyState shows it and
            // sets the hint for the selected type.
            customView<EmptyView> {
                id = View.generateViewId()
                hintTextTopMargin = dip(5)
                bind(getAppString(R.string.noMoreExpenseRecord))
                hide()
                emptyView = this
            }.lparams(width = matchParent, height = wrapContent) {
                // 边距
                topMargin = dip(280)
                leftToLeft = ConstraintSet.PARENT_ID
                rightToRight = ConstraintSet.PARENT_ID
                topToTop = ConstraintSet.PARENT_ID
            }

            // Shown only for an empty income list; it is anchored below emptyView, which works
            // because emptyView is built and assigned earlier in this block.
            button(getAppString(R.string.EarnLukaCoinList)) {
                id = View.generateViewId()
                textSize = 14f
                setTextColor(Color.WHITE)
                backgroundDrawable = GradientDrawable().apply {
                    colors = intArrayOf(ColorPalette.toColorInt("#FFFFC107"), ColorPalette.toColorInt("#FFFFC107"))
                    cornerRadius = dip(20).toFloat()
                }
                hide()
                onClick {
                    val intent = AnkoInternals.createIntent(context, EarnLukaCoinListActivity::class.java, arrayOf())
                    // Starting an activity from a context that is not an Activity requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    if (context !is Activity) {
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context.startActivity(intent)
                }

                btnEarnCoin = this
            }.lparams(width = dip(126), height = dip(40)) {
                // 边距
                topMargin = dip(10)
                leftToLeft = ConstraintSet.PARENT_ID
                rightToRight = ConstraintSet.PARENT_ID
                topToBottom = emptyView.id
            }
        }
    }

    /**
     * Only triggers a refresh while the income list is shown; with the outcome list shown it does
     * nothing.
     */
    fun scrollToTop() {
        if (recordType == LukaCoinRecordType.INCOME) {
            recyclerView.refresh()
        }
    }
}
