/*
 * Shows a three-column grid of story cards in an XRecyclerView with pull-to-refresh and load-more,
 * and both gestures ask the presenter to reload using the stored list id. createView must run
 * before anything else: it stores the context and builds the recycler that the lazy adapter, the
 * item views and every public method rely on. The presenter's results come back through setData,
 * which replaces the items and ends the refresh, or appendData, which appends them and ends the
 * load-more. Taps are mapped back to a StoryBlock and handed to onItemClick.
 */
package ai.ling.luka.app.page.layout

import adapter2.ItemAdapter
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.extension.setGrayscale
import ai.ling.luka.app.extension.setupXRecycler
import ai.ling.luka.app.model.entity.ui.ResourceStatus
import ai.ling.luka.app.model.entity.ui.StoryBlock
import ai.ling.luka.app.presenter.ListenMoreListPresenter
import ai.ling.luka.app.view.ShadowLayout
import ai.ling.skel.utils.DisplayUtils
import decoration.ItemOffsetDecoration
import app.ui.theme.ThemeColors

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jcodecraeer.xrecyclerview.XRecyclerView

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class ListenHomepageMoreListLayout(private val presenter: ListenMoreListPresenter, private val listenMoreId: String) : PageLayoutBase() {

    private lateinit var rvListenMoreList: XRecyclerView
    private lateinit var ctx: Context

    private val spanCount = 3

    var onItemClick: (StoryBlock) -> Unit = {}

    /**
     * Created on first access, which happens in createView when the adapter is assigned, after ctx
     * is set, so the item factory can use ctx. It starts with an empty list.
     */
    private val listenMoreAdapter: ItemAdapter<StoryBlock> by lazy {
        val dataList: List<StoryBlock> = listOf()
        ItemAdapter<StoryBlock>(dataList, {
            ListenSmallerDalteNixItemView(ctx)
        }).apply {
            setItemBinder { holder, _, position, _ ->
                val item = data[position]
                (holder.itemView as ListenSmallerDalteNixItemView).bind(item)

            }
            // The click position counts the recycler's headers, including the refresh header, so
            // they are subtracted to index data. For example, with a count of 2, position 2 maps
            // to data[0].
            setOnItemClickListener { _, _, position ->
                val item = data[position - rvListenMoreList.headersCountWithRefreshHeader]
                onItemClick(item)
            }
        }
    }

    inner class ListenSmallerDalteNixItemView(ctx: Context): BaseItemView<StoryBlock>(ctx) {
        val ctx: Context = ctx

        private lateinit var imgIcon: ImageView
        private lateinit var txtTitle: TextView

        init {
            verticalLayout {
                backgroundColor = ThemeColors.colorSecondary

                // Card width is the screen width minus 66dp, split over three columns, plus 14dp
                // for the 7dp shadow on each side. For a 1080px screen at density 3 this gives
                // (1080 - 198) / 3 + 42 = 336px.
                val width = (screenWidth - DisplayUtils.dp2px(context,66f)) / 3 + dip(14);
                layoutParams = LinearLayout.LayoutParams(width, wrapContent)
                // The outline has all eight corner radii at 4dp and uses only a 1dp light grey
                // stroke, with no fill.
                val mDrawable = ShapeDrawable(RoundRectShape(
                        FloatArray(8, { dip(4).toFloat() }), null, null))
                mDrawable.paint?.apply {
                    strokeWidth = dip(1).toFloat()
                    style = Paint.Style.STROKE
                    isAntiAlias = true
                    color = (ThemeColors.toColorInt("#EEEEEE"))
                }
                // The shadow extends 7dp on every side with a 7dp blur. That 7dp is the inset the
                // 14dp width allowance and the title's side margins match.
                customView<ShadowLayout> {
                    setShadowLeft(dip(7))
                    setShadowRight(dip(7))
                    setShadowTop(dip(7))
                    setShadowBottom(dip(7))
                    setBlur(dip(7))
                    setShadowColor(ThemeColors.toColorInt("#33000000"))


                    imgIcon = imageView {
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        backgroundDrawable = mDrawable
                        setBackgroundResource(R.drawable.bg_stroke1_grey_radius_4)
                        padding = dip(1)
                        // The cover is square, with a side of one column share and no shadow
                        // allowance. On the 1080px example that is 294px.
                        layoutParams = LinearLayout.LayoutParams((screenWidth - DisplayUtils.dp2px(context,66f)) / 3,
                                (screenWidth - DisplayUtils.dp2px(context,66f)) / 3)
                    }
                }

                txtTitle = addTextDefaults {
                    gravity = Gravity.START
                    textSize = 13f
                    textColor = ThemeColors.toColorInt("#222222")
                    maxLines = 2

                }.lparams(width = matchParent, height = wrapContent) {
                    topMargin = dip(1)
                    rightMargin = dip(7)
                    leftMargin = dip(7)
                }
            }
        }

        override fun bind(data: StoryBlock) {
            txtTitle.text = data.title

            val imageUrl = data.imageUrl
            imgIcon.loadRoundedImageUrl(imageUrl, dip(4))
            setOnShelfStatusColor(data.status)

        }

        /**
         * Only NORMAL shows the cover in colour, and any other status greys it out. The title
         * colour is the same in both branches.
         */
        private fun setOnShelfStatusColor(statusEnum: ResourceStatus) {
            if (statusEnum == ResourceStatus.NORMAL) {
                //绘本名字
                txtTitle.textColor = ThemeColors.toColorInt("#222222")
                //绘本图片
                imgIcon.setGrayscale(false)
            } else {
                //绘本名字
                txtTitle.textColor = ThemeColors.toColorInt("#222222")
                //绘本图片
                imgIcon.setGrayscale()
            }
        }
    }

    /**
     * The context is saved first because the adapter's item views are built from it once the
     * adapter is attached below.
     */
    override fun createView(ctx: Context): View {
        this.ctx = ctx

        return ctx.verticalLayout {
            lparams(wrapContent, wrapContent) {
                width = matchParent
                height = matchParent
            }
            horizontalPadding = dip(14)
            rvListenMoreList = customView<XRecyclerView> {
                setupXRecycler()

                layoutManager = GridLayoutManager(ctx, spanCount)
                addItemDecoration(object: ItemOffsetDecoration() {
                    override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        val position = parent.getChildLayoutPosition(view)
                        val headerSize = rvListenMoreList.headersCount

                        // Only item cards in the first rows after the headers get the smaller 5dp
                        // top gap, and every other view gets 9dp. With one header, positions 1
                        // through 4 get 5dp, because the range is inclusive at both ends.
                        val needPlaceHolder = view is ListenSmallerDalteNixItemView && (headerSize <= position && position <= headerSize + spanCount)
                        val top = if (needPlaceHolder) dip(5) else dip(9)
                        outRect.set(0, top, 0, 0)

                    }
                })
                // Load-more calls the presenter without a flag, while refresh passes true, and
                // both use the same list id.
                setLoadingListener(object: XRecyclerView.LoadingListener {
                    override fun onLoadMore() {
                        // 底部加载更多
                        presenter.loadListenMore(listenMoreId)
                    }

                    override fun onRefresh() {
                        presenter.loadListenMore(listenMoreId, true)
                    }

                })
                adapter = listenMoreAdapter
            }.lparams(matchParent, matchParent)

        }

    }

    /**
     * This calls the recycler's refresh(), which starts a refresh rather than finishing one.
     * setData is what ends it through refreshComplete.
     */
    fun completeRefresh() {
        rvListenMoreList.refresh()
    }

    /**
     * Marks the list as having no more pages, so the load-more footer stops asking for data.
     */
    fun showNoMore() {
        rvListenMoreList.setNoMore(true)
    }

    /**
     * A header is added only for a non-empty subtitle, and each call adds another one. Headers
     * shift the click offset and the range of the 5dp top gap.
     */
    fun setSubTitle(subTitleStr: String?) {
        if (subTitleStr != null && subTitleStr.isNotEmpty()) {
            rvListenMoreList.addHeaderView(TextView(ctx).apply {
                textSize = 13f
                textColor = ThemeColors.toColorInt("#2F80ED")
                singleLine = true
                gravity = Gravity.START
                leftPadding = dip(6)
                text = subTitleStr
            })
        }
    }

    /**
     * Replaces all items and closes a refresh in progress.
     */
    fun setData(data: List<StoryBlock>) {
        listenMoreAdapter.setItems(data)
        rvListenMoreList.refreshComplete()
    }

    /**
     * Appends the next page and closes the load-more in progress.
     */
    fun appendData(data: List<StoryBlock>) {
        listenMoreAdapter.addItems(data)
        rvListenMoreList.loadMoreComplete()
    }
}
