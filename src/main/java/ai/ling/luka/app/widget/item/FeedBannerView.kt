/*
 * A feed item that shows an optional title, a horizontally snapping carousel of banner images and
 * a row of dot indicators. bindData sets the title, pushes the banner list into a lazily built
 * adapter and rebuilds the dots. A scroll listener on the carousel recolours the dots so the one
 * at the target position is highlighted. Taps on a banner go to onBannerClick.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.fadeIn
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.FeedBanner
import ai.ling.luka.app.model.entity.ui.FeedBanners
import adapter2.ItemAdapter
import app.ui.theme.ThemeColors

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.yarolegovich.discretescrollview.DSVOrientation
import com.yarolegovich.discretescrollview.DiscreteScrollView

import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.forEachChildWithIndex
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class FeedBannerView(ctx: Context) : BaseItemView<FeedBanners>(ctx) {
    /**
     * Colour for the dot of the banner being scrolled to; normalColor is used for every other dot.
     */
    private val selectedColor = ThemeColors.parseColor("#2F80ED")
    private val normalColor = ThemeColors.parseColor("#CCCCCC")

    /**
     * 外部可以监听这个事件来处理点击
     */
    var onBannerClick: (FeedBanner) -> Unit = {}

    private lateinit var txtTitle: TextView
    private lateinit var rvBanner: DiscreteScrollView
    private lateinit var llBannerIndicator: LinearLayout
    /**
     * The first read happens inside the carousel's customView block in init. At that point
     * rvBanner is not yet assigned, because the assignment happens only when that block returns.
     * The item factory below reads rvBanner, so it relies on being run after that.
     */
    private val bannerAdapter: ItemAdapter<FeedBanner> by lazy {
        ItemAdapter<FeedBanner>(emptyList()) { BannerItemView(rvBanner.context) }
                .apply {
                    // Only BannerItemView holders are bound; any other holder view is left
                    // untouched.
                    setItemBinder { holder, _, _, item ->
                        val v = holder.itemView
                        if (v is BannerItemView) {
                            v.bindData(item)
                        }
                    }
                    setOnItemClickListener { _, _, index: Int ->
                        val item = getItems()[index]
                        if (item != null) {
                            onBannerClick(item)
                        }
                    }
                }

    }

    init {
        verticalLayout {
            txtTitle = addText {
                horizontalPadding = dip(20)
                textSize = 20f
                textColor = ThemeColors.textColor()
                singleLine = true
            }.lparams(wrapContent, wrapContent) {
                topMargin = dip(20)
            }
            // A generated id is set on the carousel.
            rvBanner = customView<DiscreteScrollView> {
                id = View.generateViewId()
                setOrientation(DSVOrientation.HORIZONTAL)
                setOverScrollEnabled(false)
                adapter = bannerAdapter
            }.lparams(context.resources.displayMetrics.widthPixels, wrapContent) {
                topMargin = dip(20)
            }
            llBannerIndicator = linearLayout {
                // Hidden until bindData passes more than one banner.
                hide()
            }.lparams(wrapContent, wrapContent) {
                gravity = Gravity.CENTER_HORIZONTAL
                topMargin = dip(14)
            }
        }
        setupPageListener()
    }

    private fun createSelectedIndicator(): GradientDrawable {
        val backgroundColors = listOf(selectedColor, selectedColor)
        // Passes the same colour twice with a 3dp value. The fill is then the selected colour
        // throughout.
        return createGradientDrawable(backgroundColors, context.dip(3))
    }

    private fun createNormalIndicator(): GradientDrawable {
        val backgroundColors = listOf(normalColor, normalColor)
        return createGradientDrawable(backgroundColors, context.dip(3))
    }

    /**
     * Must run after rvBanner is assigned in init, since it registers on that view.
     */
    private fun setupPageListener() {
        rvBanner.addScrollListener { scrollPosition, currentPosition, newPosition, currentHolder, newHolder ->
            updateIndicators(scrollPosition, currentPosition, newPosition, currentHolder, newHolder)
        }
    }

    private fun updateIndicators(scrollPosition: Float, currentPosition: Int, newPosition: Int, currentHolder: RecyclerView.ViewHolder?, newHolder: RecyclerView.ViewHolder?) {
        // Each dot's child index is taken as the adapter position. With 3 banners and newPosition
        // 2, the third dot gets a fresh selected drawable and the first two get normal ones.
        // Drawables are created anew on every scroll callback.
        llBannerIndicator.forEachChildWithIndex { i, v ->
            if (newPosition == i) {
                v.backgroundDrawable = createSelectedIndicator()
            } else {
                v.backgroundDrawable = createNormalIndicator()
            }
        }
    }

    private fun setupBannerIndicator(bannersCount: Int) {
        // With zero or one banner, no dots are built and the row keeps its current children and
        // visibility.
        if (bannersCount <= 1) {
            // 不需要指示器
            return
        }
        // Clears dots from any earlier bind before adding new ones, so repeated binds do not stack
        // rows.
        llBannerIndicator.removeAllViews()
        llBannerIndicator.fadeIn()
        (0 until bannersCount).forEach {
            val indicator = View(context)
            val params = LinearLayout.LayoutParams(indicator.dip(6), indicator.dip(6))
            // Only the first dot starts highlighted, matching the carousel's initial page. Every
            // later dot gets a 6dp left gap, so 3 banners give a row 6+12+12 = 30dp wide.
            if (it != 0) {
                params.leftMargin = indicator.dip(6)
                indicator.backgroundDrawable = createNormalIndicator()
            } else {
                indicator.backgroundDrawable = createSelectedIndicator()
            }
            indicator.layoutParams = params
            llBannerIndicator.addView(indicator)
        }
    }

    override fun bindData(data: FeedBanners) {
        // A blank or whitespace-only title hides the text view instead of showing an empty line.
        if (data.title.isBlank()) {
            txtTitle.hide()
        } else {
            txtTitle.show()
            txtTitle.text = data.title
        }
        // Items go to the adapter before the dots are rebuilt for the same list size.
        bannerAdapter.setItems(data.banners)
        setupBannerIndicator(data.banners.size)
    }

    private class BannerItemView(ctx: Context) : BaseItemView<FeedBanner>(ctx) {
        private lateinit var imgBanner: ImageView

        init {
            frameLayout {
                horizontalPadding = dip(20)
                imgBanner = imageView {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    backgroundResource = R.drawable.bg_grey_3_corner
                }.lparams(context.resources.displayMetrics.widthPixels - context.dip(40), scaledSize(188))
            }
        }

        override fun bindData(data: FeedBanner) {
            val imageUrl = data.imageUrl
            // Loads the image with 4dp rounded corners. The URL is passed through as is.
            imgBanner.loadRoundedImageUrl(imageUrl, context.dip(4))
        }
    }
}
