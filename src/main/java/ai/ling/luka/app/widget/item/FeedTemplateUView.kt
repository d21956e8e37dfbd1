/*
 * Builds a feed block with a title row (title text plus a right-arrow "more" icon) above a
 * horizontally scrolling list of cover-and-name cells. bindData stores the data and shows or hides
 * the title and the icon depending on whether their strings are blank. It then passes the items to
 * a lazily created adapter. Clicks on the icon or on a cell call the public callbacks with the
 * data that was bound last. Each cell is a nested DataItemView sized from the screen width, and
 * ItemSpacingDecoration pads the two outer ends of the list.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.TemplateType
import ai.ling.luka.app.view.ShadowLayout
import ai.ling.skel.utils.DisplayUtils
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import adapter2.ItemAdapter
import app.ui.theme.ThemeColors
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.recyclerview.v7._RecyclerView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import decoration.ItemOffsetDecoration

/**
 * 信息流模板：标题、更多按钮和横向数据列表
 */
class FeedTemplateUView(context: Context) : BaseItemView<TemplateType.U.Data>(context) {


    /**
     * Holds the last bound data and stays null until bindData runs. While it is null, cell clicks
     * are dropped.
     */
    private var currentData: TemplateType.U.Data? = null

    private lateinit var txtTitle: TextView
    private lateinit var imgMore: ImageView
    private lateinit var rvData: RecyclerView

    /**
     * Both callbacks default to no-ops, so clicks do nothing until the owner assigns them.
     */
    var onMoreClick: (TemplateType.U.Data) -> Unit = {}
    var onDataClick: (TemplateType.U.Data, TemplateType.U.Data.ItemData) -> Unit = { _: TemplateType.U.Data, _: TemplateType.U.Data.ItemData -> }

    // 必须在 init 之前声明，布局初始化时会用到
    private val dataAdapter: ItemAdapter<TemplateType.U.Data.ItemData> by lazy {
        // Starts with an empty list. The factory ignores its argument and always builds a
        // DataItemView from rvData's context. Cells are created only after rvData has been
        // assigned in init.
        ItemAdapter<TemplateType.U.Data.ItemData>(emptyList<TemplateType.U.Data.ItemData>(), { _ ->
            DataItemView(rvData.context)
        }).also {
            // The type check always passes for cells made by the factory above. It keeps the
            // binder from touching any other view type.
            it.setItemBinder(ItemAdapter.ItemBinder<TemplateType.U.Data.ItemData> { holder, _, _, data ->
                val itemView = holder.itemView
                if (itemView is DataItemView) {
                    itemView.bindData(data)
                }
            })
            // Looks up the clicked item by adapter position. onDataClick fires only when both that
            // item and currentData are non-null.
            it.setOnItemClickListener { _, _, position ->
                val data = it.items[position]
                val tmp = currentData
                if (data != null && tmp != null) {
                    onDataClick(tmp, data)
                }
            }
        }
    }

    init {
        with(this) {
            verticalLayout {
                relativeLayout {
                    horizontalPadding = dip(20)
                    txtTitle = addTextDefaults {
                        textSize = 20f
                        setTextColor(ThemeColors.instance.colorPrimary)
                        setSingleLine(true)
                    }
                    // A 20 dp square arrow pinned to the end of the title row and centered
                    // vertically.
                    imgMore = imageView(R.drawable.ic_arrow_right).lparams(dip(20), dip(20)) {
                        alignParentEnd()
                        centerVertically()
                    }
                }.lparams {
                    topMargin = dip(20)
                }
                rvData = recyclerView {
                    id = View.generateViewId()
                    overScrollMode = View.OVER_SCROLL_NEVER
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    adapter = dataAdapter
                    addItemDecoration(ItemSpacingDecoration(this))
                }.lparams(width = context.resources.displayMetrics.widthPixels, height = wrapContent) {
                    topMargin = dip(14)
                }
            }
        }
    }

    /**
     * Call this on every rebind. Each call overwrites currentData, the title, the icon listener
     * and the whole item list.
     */
    override fun bindData(data: TemplateType.U.Data) {
        currentData = data

        if (data.title.isBlank()) {
            txtTitle.hide()
        } else {
            txtTitle.show()
            txtTitle.text = data.title
        }

        // The listener is reassigned on each bind, so it always captures the data from the latest
        // call.
        if (data.moreUrl.isNotBlank()) {
            imgMore.setOnClickListener {
                onMoreClick(data)
            }
            imgMore.show()
        } else {
            imgMore.hide()
        }

        dataAdapter.setItems(data.items)
    }

    /**
     * One cell: a cover image wrapped in a shadow frame, with a two-line name below it at the same
     * width.
     */
    private class DataItemView(ctx: Context) : BaseItemView<TemplateType.U.Data.ItemData>(ctx) {

        private lateinit var imgDataCover: ImageView
        private lateinit var txtDataName: TextView

        init {
            // Three cells share the screen width minus 66 dp, using integer division. For example,
            // with a 1080 px screen where 66 dp converts to 198 px, each cell is (1080 - 198) / 3
            // = 294 px.
            val width = (getScreenWidth() - DisplayUtils.dp2px(context, 66f)) / 3
            with(this) {
                verticalLayout {
                    // The 6 dp shadow inset on every side surrounds the cover. The shadow blur
                    // radius is also 6 dp.
                    customView<ShadowLayout> {
                        setShadowLeft(DisplayUtils.dp2px(context, 6f))
                        setShadowRight(DisplayUtils.dp2px(context, 6f))
                        setShadowTop(DisplayUtils.dp2px(context, 6f))
                        setShadowBottom(DisplayUtils.dp2px(context, 6f))
                        setBlur(DisplayUtils.dp2px(context, 6f))
                        setShadowColor(ThemeColors.instance.toColorInt("#33000000"))
                        imgDataCover = customView<ImageView> {
                            id = View.generateViewId()
                            scaleType = ImageView.ScaleType.CENTER_CROP
                            setBackgroundResource(R.drawable.radius4_bg_default)
                            // The cover is square, width by width, so every cell has the same
                            // height whatever the image size.
                            layoutParams = LinearLayout.LayoutParams(width, width)
                        }
                    }
                    txtDataName = addTextDefaults {
                        gravity = Gravity.START
                        setTextColor(ThemeColors.instance.toColorInt("#222222"))
                        textSize = 13f
                        // The name always reserves two lines, so cells stay the same height
                        // whether a title is short or long.
                        setLines(2)
                    }.lparams(width, wrapContent) {
                        horizontalMargin = dip(6)
                    }
                }
            }
        }

        override fun bindData(data: TemplateType.U.Data.ItemData) {
            // The image loads with 4 dp rounding on all corners to match the rounded default
            // background.
            imgDataCover.loadRoundedImageUrl(data.coverUrl, dip(4), RoundedCornersTransformation.CornerType.ALL)
            txtDataName.text = data.title
        }

    }

    // 首项左侧、末项右侧留出间距
    class ItemSpacingDecoration(private val recyclerView: _RecyclerView) : ItemOffsetDecoration() {
        /**
         * The first item gets a 14 dp left gap and the last item gets a 14 dp right gap; all
         * others get no offset. With a single item, only the left gap applies because the
         * first-item branch is checked first. A position of -1 from a detached view matches
         * neither branch.
         */
        override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val pos = parent.getChildAdapterPosition(view)
            var left = 0
            var right = recyclerView.context.dip(0)
            if (pos == 0) {
                left = recyclerView.context.dip(14)
            } else if (pos == state.itemCount - 1) {
                right = recyclerView.context.dip(14)
            }
            outRect.set(left, 0, right, 0)
        }
    }

}
