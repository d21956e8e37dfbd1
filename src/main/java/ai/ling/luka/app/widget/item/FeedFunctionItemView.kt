/*
 * Shows a horizontally scrolling row of function entries inside a feed item and reports taps on
 * them. The outer view builds a horizontal RecyclerView once in init, backed by a lazily created
 * ItemAdapter. bind swaps in the list from FeedFunctions, and the adapter's binder fills each
 * private FunctionItemView cell with an icon and a name. A tap looks up the item at the tapped
 * position and passes it to onFunctionClick.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.model.entity.ui.FeedFunction
import ai.ling.luka.app.model.entity.ui.FeedFunctions
import ai.ling.luka.app.view.ShadowLayout
import ai.ling.skel.utils.DisplayUtils

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import adapter2.ItemAdapter

import app.ui.theme.ThemeColors

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

class FeedFunctionItemView(ctx: Context) : BaseItemView<FeedFunctions>(ctx) {

    /**
     * Starts as a no-op, so taps made before a caller assigns it are ignored.
     */
    var onFunctionClick: (feedFunction: FeedFunction) -> Unit = {}

    /**
     * The cell factory reads rvFunctions.context. It runs only when the RecyclerView creates
     * cells, and by then init has assigned the lateinit field.
     */
    private val functionAdapter by lazy {
        ItemAdapter<FeedFunction>(emptyList()) { _ ->
            FunctionItemView(rvFunctions.context)
        }.apply {
            // The safe cast skips binding for any holder whose view is not a FunctionItemView.
            setItemBinder { holder, _, _, item ->
                (holder.itemView as? FunctionItemView)?.bind(item)
            }
            setOnItemClickListener { _, _, pos ->
                items[pos]?.let {
                    onFunctionClick(it)
                }
            }
        }
    }

    private lateinit var rvFunctions: RecyclerView

    init {
        rvFunctions = recyclerView {
            horizontalPadding = dip(12)
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = functionAdapter
        }
    }

    override fun bind(data: FeedFunctions) {
        // Replaces the whole list on each bind, and an empty list leaves the row with no cells.
        functionAdapter.items = data.functions
    }

    private class FunctionItemView(ctx: Context) : BaseItemView<FeedFunction>(ctx) {

        private lateinit var imgIcon: ImageView
        private lateinit var txtTitle: TextView

        init {
            customView<ShadowLayout> {
                layoutParams = LinearLayout.LayoutParams(
                    wrapContent,
                    dip(93)
                )
                // The 93dp outer height minus the 73dp card leaves 20dp, which matches the 10dp
                // top shadow plus the 10dp bottom shadow.
                shadowLeft = DisplayUtils.dp(context, 8f)
                shadowRight = DisplayUtils.dp(context, 8f)
                shadowBottom = DisplayUtils.dp(context, 10f)
                shadowTop = DisplayUtils.dp(context, 10f)
                blur = DisplayUtils.dp(context, 8f)
                radius = 0

                // The code multiplies before it divides, so the integer division keeps the
                // fraction. On a 1080px-wide screen: 1080 * 150 = 162000, and 162000 / 375 =
                // 432px.
                relativeLayout {
                    // width is 150/375 of the screen width
                    layoutParams = RelativeLayout.LayoutParams(
                        resources.displayMetrics.widthPixels * 150 / 375,
                        dip(73)
                    )

                    horizontalPadding = dip(15)

                    imgIcon = imageView {
                        // The generated id lets txtTitle be placed with rightOf(imgIcon).
                        id = View.generateViewId()
                        // 居中缩放，上下若超出部分会被裁掉
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        backgroundResource = R.drawable.ic_home_function_entry_mask

                    }.apply {
                        layoutParams = RelativeLayout.LayoutParams(
                            dip(29),
                            dip(29)
                        ).apply {
                            // Keeps a 12dp gap between the 29dp icon and the title placed to its
                            // right.
                            rightMargin = dip(12)
                            addRule(RelativeLayout.CENTER_VERTICAL)
                        }
                    }

                    txtTitle = addText {
                        id = View.generateViewId()

                        textSize = 17f
                        textColor = ThemeColors.parseColor("#333333")
                        gravity = Gravity.START
                        rightPadding = dip(4)
                        maxLines = 2
                        ellipsize = TextUtils.TruncateAt.END
                    }.apply {
                        layoutParams = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // Offsets the title 19dp down inside the 73dp card, rather than
                            // centring it as the icon is.
                            topMargin = dip(19)
                            rightOf(imgIcon)
                        }
                    }
                }
            }
        }

        override fun bind(data: FeedFunction) {
            // Rounds the loaded icon's corners by 15dp, which is about half of its 29dp size.
            imgIcon.loadRoundedImageUrl(data.icon, dip(15))
            txtTitle.text = data.name
        }
    }
}
