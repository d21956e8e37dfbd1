/*
 * Renders one list item as a card holding a header row, made of a small grey bar beside a text
 * label, above a vertical list of images. init builds the view tree once and keeps references to
 * the parts that are used later. bind then replaces the list's adapter with one built from the
 * entity's image URLs, sizing each image from the screen width. It also forwards a tap on an image
 * to onItemClick along with the whole URL list.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.loadImageUrl
import ai.ling.luka.app.extension.setCardStyle
import ai.ling.luka.app.model.entity.ui.DeepReadBookExtend
import ai.ling.view.scardview.SCardView
import adapter2.ItemAdapter
import app.ui.theme.ThemeColors
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.bottomOf
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.recyclerview.v7.recyclerView

class DalteNixExpansionItemView(context: Context): BaseItemView<DeepReadBookExtend>(context) {

    /**
     * 圆角大小
     */
    private val cardRadius = context.dip(10)

    /**
     * 内容层的横向Padding
     */
    private val contentPaddingLeft = context.dip(16)
    private val contentPaddingRight = context.dip(16)

    /**
     * 内容层的纵向Padding
     */
    private val contentPaddingTop = context.dip(18)
    private val contentPaddingBottom = context.dip(20)

    /**
     * 本item对应的绘本的id
     */
    var bookId: String = ""

    /**
     * item点击事件. 两个参数分别为: 所有的绘本拓展资料图片列表, 当前点击的图片的url
     */
    var onItemClick: (List<String>, String) -> Unit = { _: List<String>, _: String -> }

    /**
     * 编辑推荐前面的图标
     */
    private lateinit var editorRecommendDecoration: View

    /**
     * 编辑推荐文字
     */
    private lateinit var editorRecommendText: TextView

    /**
     * 编辑推荐的父布局
     */
    private lateinit var rlEditorRecommendContainer: RelativeLayout

    /**
     * 绘本信息
     */
    private lateinit var rvDalteNixProfile: RecyclerView

    /**
     * 最外层卡片
     */
    private lateinit var cardView: SCardView

    init {
        verticalLayout {
            lparams(matchParent, wrapContent)
            // The side padding is 20dp minus the 10dp corner radius, so 10dp in all; at a density
            // of 2 that is 40px - 20px = 20px.
            horizontalPadding = context.dip(20) - cardRadius
            topPadding = context.dip(3)
            bottomPadding = context.dip(25)

            // With clipping off on both this layout and its padding, the card can draw into the
            // padding area instead of being cut off at its edge.
            clipChildren = false
            clipToPadding = false

            cardView = customView<SCardView> {
                setCardStyle(cardRadius)
                setContentPadding(contentPaddingLeft, contentPaddingTop, contentPaddingRight, contentPaddingBottom)

                relativeLayout {
                    relativeLayout {
                        rlEditorRecommendContainer = this

                        // A generated id is needed because the image list below is placed with
                        // bottomOf(rlEditorRecommendContainer), which is a relative rule that
                        // refers to the view by its id.
                        id = View.generateViewId()

                        view {
                            editorRecommendDecoration = this

                            // rightOf(editorRecommendDecoration) on the label refers to this id,
                            // so the bar must have one before the label is laid out.
                            id = View.generateViewId()

                            backgroundColor = ThemeColors.colorOf("#F7F7F7")
                        }.lparams(context.dip(2), context.dip(11)) {
                            marginEnd = context.dip(5)
                            centerVertically()
                        }

                        editorRecommendText = addText("") {
                            layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                                rightOf(editorRecommendDecoration)
                                centerVertically()
                            }

                            id = View.generateViewId()

                            gravity = Gravity.START

                            textSize = 15f
                            textColor = ThemeColors.colorOf("#333333")
                        }
                    }

                    rvDalteNixProfile = recyclerView {
                        layoutManager = LinearLayoutManager(context)
                        setHasFixedSize(true)
                        isNestedScrollingEnabled = true
                    }.lparams(matchParent, matchParent) {
                        topMargin = context.dip(10)
                        bottomOf(rlEditorRecommendContainer)
                    }
                }
            }.lparams(matchParent, wrapContent)
        }
    }

    override fun bind(data: DeepReadBookExtend) {
        // The width is the screen width minus 24dp and the card's 16dp side paddings. For example,
        // a 1080px screen at density 3 gives 1080 - 72 - 48 - 48 = 912px. The height keeps a 1.887
        // ratio, so 912 / 1.887 = 483.3, which is truncated to 483px.
        val imageWidth = screenWidth - dpToPx(24) - contentPaddingLeft - contentPaddingRight
        val imageHeight = (imageWidth / 1.887f).toInt()
        // 绘本信息列表
        rvDalteNixProfile.adapter = ItemAdapter(data.bookExpansionGameImages) {
            ImageView(context).apply {
                // ImageView has no gravity, so this sets it on the item view itself
                this@DalteNixExpansionItemView.gravity = Gravity.CENTER
                layoutParams = RelativeLayout.LayoutParams(imageWidth, imageHeight)
            }
        }.apply {
            // Each row loads the URL found at its own position in data.bookExpansionGameImages.
            setItemBinder { holder, _, position, _ ->
                // 绘本信息列表展示
                (holder.itemView as ImageView).loadImageUrl(data.bookExpansionGameImages[position])
            }
            // The click is passed on only when the adapter has a non-null item at that position.
            // The callback then receives the full image list and the URL that was tapped.
            setOnItemClickListener { _, _, position ->
                items[position]?.let { this@DalteNixExpansionItemView.onItemClick(data.bookExpansionGameImages, it) }
            }
        }
    }
}
