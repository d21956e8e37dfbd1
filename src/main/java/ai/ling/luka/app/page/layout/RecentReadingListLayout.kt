/*
 * Builds a page with a date picker above a three-column paged grid of recently read books, plus an
 * empty-state view. Pull-to-refresh and load-more on the grid call presenter.onLoad with true or
 * false. The public methods here (refreshData, addMoreData, setNoMoreData, showEmptyView,
 * finishRefresh) are how loaded results reach the screen. Picking a date empties the grid and
 * starts a new refresh, and getSelectedDate returns that day's string. createView must run before
 * any other method, because the lateinit views are assigned there.
 */
package ai.ling.luka.app.page.layout

import adapter2.ItemAdapter
import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.setupXRecycler
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.model.entity.ui.ReadingDurationRecord
import ai.ling.luka.app.presenter.RecentReadingListPresenter
import ai.ling.luka.app.widget.EmptyView
import ai.ling.luka.app.widget.item.RecentReadingListDateView
import ai.ling.luka.app.widget.item.search.RecentReadingListItemView
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import decoration.ItemOffsetDecoration
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class RecentReadingListLayout(private val presenter: RecentReadingListPresenter): PageLayoutBase() {
    lateinit var readingDateView: RecentReadingListDateView
    private lateinit var rvReadingList: XRecyclerView
    private lateinit var emptyView: RelativeLayout
    private lateinit var ctx: Context
    /**
     * Index into readingDateView.days. It starts at 0, so the first day counts as selected before
     * any tap.
     */
    private var selectedIndex = 0

    /**
     * Receives the tapped row's book group. Rows with a null group invoke nothing.
     */
    var onItemClick: ((book: DalteNixGroup) -> Unit) = {}
    /**
     * Lazy, so ctx is already set by createView when the adapter is first read at the grid setup.
     * The adapter starts with an empty list.
     */
    private val adapter by lazy {
        ItemAdapter(listOf<ReadingDurationRecord>()) { RecentReadingListItemView(ctx)}.apply {
            setItemBinder { holder, _, position, _ ->
                (holder.itemView as RecentReadingListItemView).bind(items[position])
            }
            setOnItemClickListener { _, _, position ->
                // Click positions include the list's header rows
                val book = items[position - rvReadingList.headersCountWithRefreshHeader].dalteNixGroup
                book?.let {onItemClick.invoke(it)}
            }
        }
    }

    override fun createView(context: Context): View {
        this.ctx = context
        return context.verticalLayout {
            layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)
            readingDateView = customView<RecentReadingListDateView> {
                // The grid is emptied before reloading so rows from the old day do not linger.
                // setNoMore(false) re-enables load-more after an earlier end of data, and any
                // running refresh is closed before a new one begins for the chosen day.
                onItemClick = {index, _->
                    selectedIndex = index
                    adapter.items =listOf()
                    adapter.notifyDataSetChanged()
                    rvReadingList.setNoMore(false)
                    finishRefresh()
                    startRefresh()
                }
            } .lparams(width = matchParent, height= wrapContent) {
                topMargin = dip(14)
            }

            rvReadingList = customView<XRecyclerView> {
                setHasFixedSize(true)
                this.isNestedScrollingEnabled = false
                horizontalPadding = dip(14)
                setupXRecycler()
                // Three items per row, each with 20dp above it and no side gaps; the 14dp
                // horizontal padding on the list gives the outer margins.
                layoutManager = GridLayoutManager(context, 3)
                addItemDecoration(object : ItemOffsetDecoration() {
                    override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        outRect.set(
                            dip(0),
                            dip(20),
                            dip(0),
                            dip(0)
                        )
                    }
                })
                setLoadingListener(object: XRecyclerView.LoadingListener{
                    override fun onLoadMore() {
                        presenter.onLoad(false)
                    }
                    override fun onRefresh() {
                        presenter.onLoad(true)
                    }
                })
                adapter = this@RecentReadingListLayout.adapter
            }
            // Placed after the grid with match_parent size. showList and showEmptyView swap which
            // of the two is hidden.
            emptyView = relativeLayout {
                addView(EmptyView(context).apply {
                    bind(getAppString(R.string.not_found_any))
                    // A size of -2 is wrap_content, and rule 13 is CENTER_IN_PARENT, so the empty
                    // view is centred.
                    layoutParams = RelativeLayout.LayoutParams(-2, -2).apply { addRule(13) }
                })
            }.lparams (width=matchParent, height = matchParent)
        }
    }

    fun getSelectedDate(): String {
        // Indexes days directly, so an index outside days throws IndexOutOfBoundsException.
        return readingDateView.days[selectedIndex]
    }

    fun showList() {
        emptyView.hide()
        rvReadingList.show()
    }

    // Pulls the list to refresh, which asks for the first page through the loading listener.
    fun startRefresh() = rvReadingList.refresh()

    /**
     * Also shows the list, so ending a refresh hides the empty view.
     */
    fun finishRefresh() {
        showList()
        rvReadingList.refreshComplete()
    }

    /**
     * Load-more stays off until a date change calls setNoMore(false).
     */
    fun setNoMoreData() {
        rvReadingList.setNoMore(true)
    }

    fun showEmptyView() {
        emptyView.show()
        rvReadingList.hide()
    }

    /**
     * Appends to the current items and ends the load-more spinner; the empty view is left as it
     * is.
     */
    fun addMoreData(moreData: List<ReadingDurationRecord>) {
        this.adapter.addItems(moreData)
        this.rvReadingList.loadMoreComplete()
    }

    /**
     * Replaces every item instead of appending, then shows the grid and ends pull-to-refresh.
     */
    fun refreshData(refreshData: List<ReadingDurationRecord>) {
        emptyView.hide()
        rvReadingList.show()
        this.adapter.items = refreshData
        this.rvReadingList.refreshComplete()
    }
}
