/*
 * Shows the banners of a ListenHomepageEntity as a looping, swipeable row of story covers, with
 * parts of the neighbouring pages visible at both sides. BannerItem builds a ConvenientBanner as
 * wide as the screen. Its inner pager is 24 dp narrower and centred, and clipping is turned off so
 * the pages beside it still draw. bindData passes the banner list to the banner together with a
 * factory of BannerHolderView. Each holder builds one shadowed cover with a badge slot, and its
 * UpdateUI loads the cover, shows or hides the badge and sets the click. Clicks go from
 * onBannerHolderClick to onBannerClick. Both classes work out heights from the same 1.887
 * width-to-height ratio.
 */
package ai.ling.luka.app.page.layout.listenitem

import com.bumptech.glide.request.target.Target
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.loadRoundedImageUrlInto
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.view.ShadowLayout
import ai.ling.luka.app.widget.BadgeView
import ai.ling.luka.app.widget.banner.ConvenientBanner
import ai.ling.luka.app.widget.banner.view.CBLoopViewPager
import ai.ling.luka.app.widget.glidetarget.glideImageTarget
import ai.ling.skel.utils.DisplayUtils
import android.content.Context
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import ai.ling.luka.app.widget.banner.holder.HolderCreator
import app.model.homepage.ListenHomepageEntity
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentLeft
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.displayMetrics
import org.jetbrains.anko.imageView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.viewStub
import org.jetbrains.anko.wrapContent
import com.bumptech.glide.load.resource.drawable.GlideDrawable

class BannerItem(ctx: Context) : BaseItemView<ListenHomepageEntity>(ctx) {
    lateinit var banner: ConvenientBanner<Story>
    /**
     * Does nothing by default. It is read at click time, so a value assigned after bindData still
     * gets the clicks.
     */
    var onBannerClick: ((Story) -> Unit) = { }
    /**
     * Width divided by height. For example, a 1008 px wide pager gets 1008 / 1.887 ≈ 534 px of
     * height, plus 30 dp of room below.
     */
    private val aspectRatio = 1.887f

    init {
        relativeLayout {
            val bannerWidth = getScreenWidth() - DisplayUtils.dp2px(context, 24f)
            banner = customView<ConvenientBanner<Story>> {
                canLoop = true
                // itemView padding left:12 right: 12 imageView padding left 8 right 8 page支持页面side显示
                (findViewById<View>(R.id.cbLoopViewPager) as CBLoopViewPager).apply {
                    val pagerParent = parent as RelativeLayout
                    pagerParent.clipChildren = false
                    clipChildren = false
                    // 关闭ViewPager的聚焦
                    isFocusableInTouchMode = false
                    isFocusable = false
                    // The pager is the screen width minus 24 dp and centred. The strips left over
                    // on each side show the neighbouring pages, because clipping is off.
                    layoutParams = RelativeLayout.LayoutParams(bannerWidth, wrapContent).apply {
                        addRule(RelativeLayout.CENTER_HORIZONTAL)
                    }
                    // page spacing
                    pageMargin = this@customView.dip(0)
                    // Touches on the pager's parent, including the side strips outside the
                    // narrower pager, are sent to the pager, so swipes there still turn pages.
                    pagerParent.setOnTouchListener { _, motionEvent ->
                        return@setOnTouchListener this@customView.viewPager.dispatchTouchEvent(
                            motionEvent
                        )
                    }
                }
                overScrollMode = View.OVER_SCROLL_NEVER
            }.lparams(
                getScreenWidth(),
                (bannerWidth / aspectRatio).toInt() + DisplayUtils.dp2px(context, 30f)
            ){}
            // Gives the whole item the same size as the banner inside it: screen width by banner
            // height plus 30 dp.
            layoutParams = RelativeLayout.LayoutParams(
                getScreenWidth(),
                (bannerWidth / aspectRatio).toInt() + DisplayUtils.dp2px(context, 30f)
            )
        }
    }

    override fun bindData(data: ListenHomepageEntity) {
        // The factory makes a new holder each time it is called. Every holder forwards its clicks
        // to this item's onBannerClick.
        banner.setPages({
            BannerHolderView().apply {
                onBannerHolderClick = {
                    onBannerClick.invoke(it)
                }
            }
        }, data.banners)
    }

    class BannerHolderView : HolderCreator<Story> {
        private lateinit var imageView: ImageView
        private lateinit var imageTarget: Target<GlideDrawable>
        /**
         * Stays null until the first story with badge text is bound, so the stub is inflated only
         * when it is needed.
         */
        private var badgeView: BadgeView? = null
        private lateinit var viewStub: ViewStub
        private val aspectRatio = 1.887f

        var onBannerHolderClick: ((Story) -> Unit) = { }

        private fun bannerView(context: Context): View = context.verticalLayout {
            // For example, on a 1080 px screen at density 3 this is 960 px, which gives an image
            // of about 508 px high.
            val bannerWidth = context.displayMetrics.widthPixels - DisplayUtils.dp2px(context, 40f)
            relativeLayout {
                customView<ShadowLayout> {
                    setShadowLeft(dip(8))
                    setShadowRight(dip(8))
                    setShadowBottom(dip(8))
                    setShadowTop(dip(8))
                    setBlur(dip(8))
                    relativeLayout {
                        imageView = imageView {
                            // This assignment is needed because the lparams block below reads
                            // imageView before the outer assignment finishes. Without it the
                            // lateinit read would throw.
                            this@BannerHolderView.imageView = this
                            id = View.generateViewId()
                            scaleType = ImageView.ScaleType.CENTER_CROP
                            backgroundResource = R.drawable.default_image_shape
                        }.lparams(
                            bannerWidth,
                            (bannerWidth / aspectRatio).toInt()
                        ) {
                            // Here width and height are the layout params' values, so the Glide
                            // target is sized to the image slot.
                            imageTarget = glideImageTarget(imageView, width, height)
                        }
                    }
                }
                viewStub {
                    this@BannerHolderView.viewStub = this
                    layoutResource = R.layout.story_badge_item_view
                }.lparams {
                    width = wrapContent
                    height = wrapContent
                    alignParentLeft()
                    alignParentBottom()
                    bottomMargin = dip(26)
                    rightMargin = dip(20)
                    leftMargin = dip(5)
                }

                // The row is 24 dp narrower than the screen and is tall enough for the image plus
                // 16 dp of shadow room. With the example above that is 1008 by about 556 px.
                val w = context.displayMetrics.widthPixels - dip(24)
                val h = (bannerWidth / aspectRatio + dip(16)).toInt()
                layoutParams = RelativeLayout.LayoutParams(w, h)
            }
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = dip(9)
            }
        }

        override fun createView(context: Context): View = bannerView(context)

        override fun UpdateUI(context: Context, position: Int, data: Story) = data.run {
            imageView.loadRoundedImageUrlInto(coverUrl, context.dip(4), target = imageTarget)


            // A ViewStub can only be inflated once, so it is inflated on the first badge and then
            // reused. The layout's root view must be a BadgeView for the cast to work.
            if (data.badge.text.isNotEmpty()) {
                if (badgeView == null) {
                    badgeView = viewStub.inflate() as BadgeView
                }
                badgeView?.visibility = View.VISIBLE
                badgeView?.setBadge(data.badge)
            } else {
                // The badge is hidden instead of removed, because a recycled holder may show a
                // badge again for a later story.
                badgeView?.visibility = View.GONE
            }

            // A new listener replaces the old one each time the holder is bound, so a click always
            // reports the story shown now.
            imageView.setOnClickListener(ForwardingPressListener {
                onBannerHolderClick(data)
            })
        }
    }
}
