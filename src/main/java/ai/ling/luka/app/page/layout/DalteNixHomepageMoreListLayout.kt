/*
 * Shows a paged three-column grid of DalteNixBlock items with pull-to-refresh and load-more,
 * driven by a DalteNixMorePresenter. createView must run first, because it stores the context and
 * builds the list that every other method uses. Pulling down or scrolling to the end calls
 * presenter.onLoad(true or false). The presenter is expected to answer through refreshData or
 * appendMoreData, which update the shared lazy adapter and end the list's loading state. Taps are
 * mapped back to data indexes and passed to onItemClick.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.extension.addText
import adapter2.ItemAdapter
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.setGrayscale
import ai.ling.luka.app.extension.setupXRecycler
import ai.ling.luka.app.model.entity.ui.DalteNixBlock
import ai.ling.luka.app.model.entity.ui.ResourceStatus
import ai.ling.luka.app.presenter.DalteNixMorePresenter
import ai.ling.luka.app.widget.BookCoverView
import ai.ling.skel.utils.DisplayUtils
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.theme.ColorPalette
import com.jcodecraeer.xrecyclerview.XRecyclerView
import decoration.ItemOffsetDecoration
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class DalteNixHomepageMoreListLayout(private val presenter: DalteNixMorePresenter): PageLayoutBase() {
    /**
     * Set only inside createView, so calling finishRefresh, showNoMore, showSubTitle,
     * appendMoreData or refreshData before createView throws an uninitialized-property error.
     */
    private lateinit var rvDalteNixMoreList: XRecyclerView
    /**
     * Kept from createView so the adapter's item factory and the subtitle header can create views
     * later.
     */
    private lateinit var ctx: Context
    private val spanCount = 3

    /**
     * Callback for a tapped item, a no-op by default; the owner replaces it to react to taps.
     */
    var onItemClick: (DalteNixBlock) -> Unit = { }

    /**
     * Created lazily on first access, which happens in createView after ctx is set; the item
     * factory reads ctx, so this order matters.
     */
    private val dalteNixMoreAdapter by lazy {
        val adapter = ItemAdapter<DalteNixBlock>(listOf()) {
            DalteNixHorizontalSmallerItemView(ctx)
        }
        adapter.setItemBinder { holder, _, position, _ ->
            val item = holder.itemView as DalteNixHorizontalSmallerItemView
            item.bindData(adapter.data[position])
        }
        // The click position counts the refresh header and any added headers, so those are
        // subtracted to get the data index. For example, with the refresh header and one subtitle
        // header, position 2 maps to data[0].
        adapter.setOnItemClickListener { _,_, position ->
            val dataPosition = position - rvDalteNixMoreList.headersCountWithRefreshHeader
            val item = adapter.data[dataPosition]
            onItemClick(item)
        }
        adapter
    }

    override fun createView(context: Context): View {
        ctx = context
        return context.verticalLayout {
            horizontalPadding = dip(14)
            rvDalteNixMoreList = customView<XRecyclerView> {
                setupXRecycler()
                setHasFixedSize(true)
                layoutManager = GridLayoutManager(context, spanCount)
                // Gives items whose layout position runs from headersCount through headersCount +
                // spanCount a 5dp top offset, and every other child 20dp; with one header,
                // positions 1 to 4 get 5dp.
                addItemDecoration(object : ItemOffsetDecoration() {
                    override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        val position = parent.getChildLayoutPosition(view)
                        val headerCount = rvDalteNixMoreList.headersCount
                        if (view is DalteNixHorizontalSmallerItemView && headerCount <= position && position <= headerCount + spanCount) { // 第一行
                            outRect.set(dip(0), dip(5), dip(0), dip(0))
                        } else {
                            outRect.set(dip(0), dip(20), dip(0), dip(0))
                        }
                    }
                })

                // A refresh asks the presenter for a reload with true, and load-more asks for the
                // next page with false.
                setLoadingListener(object : XRecyclerView.LoadingListener {
                    override fun onRefresh() {
                        presenter.onLoad(true)
                    }

                    override fun onLoadMore() {
                        presenter.onLoad(false)
                    }
                })
                adapter = dalteNixMoreAdapter
            }.lparams(matchParent, matchParent)
        }
    }

    /**
     * Delegates to the list's own refresh call.
     */
    fun finishRefresh() {
        rvDalteNixMoreList.refresh()
    }

    /**
     * Tells the list there are no further pages.
     */
    fun showNoMore() {
        rvDalteNixMoreList.setNoMore(true)
    }
    /**
     * Null or empty text adds nothing; each non-empty call adds one more header view above the
     * grid.
     */
    fun showSubTitle(subTitleStr: String?) {
        if (subTitleStr != null && subTitleStr.isNotEmpty()) {
            val titleView = TextView(ctx).apply {
                setTextSize(13f)
                textColor = ColorPalette.toColorInt("#888888")
                singleLine = true
                gravity = Gravity.START
                leftPadding = dip(6)
                text = subTitleStr
            }
            rvDalteNixMoreList.addHeaderView(titleView)
        }
    }

    /**
     * Appends to the existing items and then clears the load-more state so further pages can be
     * requested.
     */
    fun appendMoreData(moreData: List<DalteNixBlock>) {
        dalteNixMoreAdapter.addItems(moreData)
        rvDalteNixMoreList.loadMoreComplete()
    }

    /**
     * Replaces all items and then ends the pull-to-refresh state.
     */
    fun refreshData(refreshData: List<DalteNixBlock>) {
        dalteNixMoreAdapter.setItems(refreshData)
        rvDalteNixMoreList.refreshComplete()
    }

    fun release() {
    }

    inner class DalteNixHorizontalSmallerItemView(val ctx: Context): BaseItemView<DalteNixBlock>(ctx) {
        private lateinit var imgCover: BookCoverView
        private lateinit var txtTitle: TextView

        init {
            verticalLayout {
                val screenWidth = getScreenWidth()
                // Splits the screen width minus 26dp into three equal columns; on a 1080px screen
                // at density 3 that is (1080 - 78) / 3, about 334px per item.
                val width = (screenWidth - DisplayUtils.dpToPx(context, 26f)) / 3
                layoutParams = LinearLayout.LayoutParams(width, wrapContent)
                imgCover = customView<BookCoverView> {}
                txtTitle = addText {
                    gravity = Gravity.START
                    setTextSize(13f)
                    textColor = ColorPalette.toColorInt("#222222")
                    singleLine = true
                }.lparams(matchParent, wrapContent){
                    topMargin = dip(8)
                    leftMargin = dip(6)
                }
            }
        }

        /**
         * Only ResourceStatus.NORMAL shows the cover in full color; every other status grays it
         * out.
         */
        private fun setOnShelfStatusColor(statusEnum: ResourceStatus) {
            if (statusEnum == ResourceStatus.NORMAL) {
                imgCover.imgIcon.setGrayscale(false)
                txtTitle.textColor = ColorPalette.toColorInt("#222222")
            } else {
                imgCover.imgIcon.setGrayscale()
                txtTitle.textColor = ColorPalette.toColorInt("#222222")
            }
        }

        /**
         * Called from the adapter's binder for each position, so it must reset the title, the
         * image and the status styling every time a recycled view is reused.
         */
        override fun bindData(data: DalteNixBlock) {
            txtTitle.text = data.title
            imgCover.imgUrl = data.imageUrl
            setOnShelfStatusColor(data.status)
        }
    }
}
