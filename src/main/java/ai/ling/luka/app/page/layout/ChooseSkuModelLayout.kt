/*
 * Builds a page that shows SKU cards in a vertical RecyclerView and reports which card was tapped.
 * createView creates the list, adds spacing between rows and attaches the lazily created adapter.
 * The adapter makes one SkuItemView per row, fills it from a SkuDetail in bind, and passes clicks
 * to onItemClick. setSkuList replaces the adapter's items. The row factory reads rvSku, which is
 * only assigned after createView's builder block returns, so no row may be created before then.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.extension.addText
import adapter2.ItemAdapter
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.model.entity.ui.SkuDetail
import ai.ling.luka.app.view.ShadowLayout
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import decoration.ItemOffsetDecoration
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.below
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7._RecyclerView
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.sameLeft
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import app.ui.theme.ColorPalette

class ChooseSkuModelLayout : PageLayoutBase() {
    private lateinit var rvSku: RecyclerView

    override fun createView(context: Context): View {
        rvSku = context.recyclerView {
            layoutManager = LinearLayoutManager(context)
            // The decoration gets this list so it can use the list's context to convert dp to
            // pixels.
            addItemDecoration(SkuSpacingDecoration(this))
            adapter = skuAdapter
        }
        return rvSku
    }
    /**
     * SKU 列表中的卡片条目
     * */
    private inner class SkuItemView(context: Context) : BaseItemView<SkuDetail>(context) {
        /**
         * Each row keeps one drawable and reuses it on every bind, so only its colors change. The
         * gradient runs from left to right with 11dp rounded corners.
         */
        private val background by lazy {
            GradientDrawable().apply {
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                cornerRadius = dip(11).toFloat()
            }
        }
        private lateinit var shadowLayout: ShadowLayout
        private lateinit var imgBrand: ImageView
        private lateinit var txtBrandDes: TextView
        private lateinit var rlContainer: RelativeLayout
        private lateinit var imgSku: ImageView

        init {
            //最外层父容器RelativeLayout
            relativeLayout {
                //投影部分
                shadowLayout = customView<ShadowLayout> {
                    shadowLeft = dip(30)
                    shadowRight = dip(30)
                    shadowBottom = dip(30)
                    shadowTop = dip(30)
                    setBlur(dip(30))
                    setRadius(dip(5))
                    setShadowColor(ColorPalette.Secondary)
                    this.relativeLayout {
                        layoutParams =
                            RelativeLayout.LayoutParams(
                                matchParent,
                                matchParent
                            )
                    }
                }.lparams(width = matchParent, height = dip(67)) {
                    alignParentBottom()
                }
                //卡片内容
                rlContainer = relativeLayout {
                    // These generated ids let the below and sameLeft rules point at imgBrand.
                    id = View.generateViewId()
                    imgBrand = imageView {
                        id = View.generateViewId()
                    }.lparams {
                        topMargin = dip(25)
                        leftMargin = dip(20)
                    }
                    //卡片左下角文字
                    txtBrandDes = addText {
                        textColor = ColorPalette.Secondary
                        textSize = 15f
                        singleLine = true
                    }.lparams {
                        topMargin = dip(4)
                        below(imgBrand)
                        sameLeft(imgBrand)
                    }
                }.lparams(width = matchParent, height = dip(106)) {
                    topMargin = dip(18)
                    bottomMargin = dip(15)
                }
                //卡片上的产品
                imgSku = this.imageView {
                    id = View.generateViewId()
                }.lparams(width = dip(154), height = dip(118)){
                    // The negative margin pushes the product image 20dp past the right edge.
                    // Because it is added last, it is drawn over the card.
                    rightMargin = dip(-20)
                    alignParentEnd()
                }
            }
        }

        override fun bind(data: SkuDetail) {
            // bgStartColorRes and bgEndColorRes are passed straight in as color ints. The start
            // color is on the left and also colors the shadow below.
            background.colors = intArrayOf(data.bgStartColorRes, data.bgEndColorRes)
            rlContainer.backgroundDrawable = background
            imgBrand.imageResource = data.brandIconRes
            imgSku.imageResource = data.skuIconRes
            txtBrandDes.text = data.brandDes
            shadowLayout.setShadowColor(data.bgStartColorRes)
            // Requests a redraw so the shadow picks up the new color, even when called from a
            // non-UI thread.
            shadowLayout.postInvalidate()
        }
    }

    class SkuSpacingDecoration(private val recyclerView: _RecyclerView) :
        ItemOffsetDecoration() {
        override fun applyItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Every item gets the same offsets: 20dp left and right, 15dp top and 0 bottom. The
            // gap between cards therefore comes only from the top offset. For example, at density
            // 2 that is 30px.
            outRect.set(
                recyclerView.context.dip(20),
                recyclerView.context.dip(15),
                recyclerView.context.dip(20),
                recyclerView.context.dip(0)
            )
        }
    }

    /**
     * Starts with an empty mutable list. Items arrive later through setSkuList.
     */
    private val skuAdapter by lazy {
        ItemAdapter<SkuDetail>(mutableListOf()) {
            SkuItemView(rvSku.context)
        }.apply {
            setItemBinder { h, _, _, data ->
                (h.itemView as SkuItemView).bind(data)
            }
            // Uses the position to look up the tapped item and reads onItemClick at click time, so
            // a callback assigned after setup is still used.
            setOnItemClickListener { _, _, position ->
                onItemClick.invoke(items[position])
            }
        }
    }

    fun setSkuList(skuList: List<SkuDetail>) {
        skuAdapter.items = skuList
    }

    /**
     * Defaults to doing nothing, so taps are ignored until a caller assigns a handler.
     */
    var onItemClick: (SkuDetail) -> Unit = {}
}
