/*
 * Builds a home-page list item: a title, an optional subtitle and a non-looping ConvenientBanner
 * of Story pages. bindData fills the two texts and passes data.titleBanners to banner.setPages
 * together with a factory that makes one BannerHolderView per call. Each holder builds its view
 * tree in createView, keeping references in lateinit fields, and UpdateUI later writes a Story
 * into those views. UpdateUI depends on createView having run first. Clicks on a page travel from
 * the holder's onBannerHolderClick to the item's onTitleBannerClick.
 */
package ai.ling.luka.app.page.layout.listenitem

import ai.ling.luka.app.extension.loadRoundedImageUrlInto
import com.bumptech.glide.request.target.Target
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.setGrayscale
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.ResourceStatus
import ai.ling.luka.app.model.entity.ui.Story
import app.model.homepage.ListenHomepageEntity
import app.ui.theme.ThemeColors
import ai.ling.luka.app.view.ShadowLayout
import ai.ling.luka.app.widget.BadgeView
import ai.ling.luka.app.widget.banner.ConvenientBanner
import ai.ling.luka.app.widget.banner.view.CBLoopViewPager
import ai.ling.luka.app.widget.glidetarget.glideImageTarget
import ai.ling.skel.utils.DisplayUtils
import ai.ling.skel.view.CircleImageView
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.text.TextUtils
import ai.ling.luka.app.widget.banner.holder.HolderCreator
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.find
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.viewStub
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.lines

class BiggerPictureBannerAndTitleItem(ctx: Context) : BaseItemView<ListenHomepageEntity>(ctx) {
    lateinit var banner: ConvenientBanner<Story>
    lateinit var txtBannerTitle: TextView
    lateinit var txtBannerSubTitle: TextView
    /**
     * The default does nothing, so page clicks are ignored until a handler is assigned.
     */
    var onTitleBannerClick: (Story) -> Unit = {}
    private val ratio = 1.887f

    init {
        // This is the pager width: the screen width minus 24 dp, converted to pixels by
        // DisplayUtils.dp. For example, on a 1080 px screen where 24 dp is 72 px, it is 1008 px.
        val bannerWidth = screenWidth - DisplayUtils.dp(context, 24f)
        verticalLayout {
            bottomPadding = dip(30)
            isFocusableInTouchMode = false
            isFocusable = false

            txtBannerTitle = addTextDefaults {
                id = View.generateViewId()
                textColor = ThemeColors.textPrimary
                textSize = 22f
                gravity = Gravity.START
                singleLine = true
            }.lparams {
                bottomMargin = dip(6)
                leftMargin = dip(20)
            }

            txtBannerSubTitle = addTextDefaults {
                id = View.generateViewId()
                textColor = ThemeColors.colorOf("#888888")
                textSize = 14f
                gravity = Gravity.START
                singleLine = true
                // The subtitle starts hidden and appears only when bindData receives a non-empty
                // subTitle.
                hide()
            }.lparams {
                leftMargin = dip(20)
            }

            banner = customView<ConvenientBanner<Story>> {
                // With looping off, swiping stops at the first and last story instead of wrapping
                // around.
                canLoop = false
                // the pager inside the banner
                find<CBLoopViewPager>(R.id.cbLoopViewPager).let {
                    (it.parent as RelativeLayout).clipChildren = false
                    it.clipChildren = false
                    it.clipToPadding = false
                    it.isFocusableInTouchMode = false
                    it.isFocusable = false
                    // The pager is bannerWidth wide and centred inside a banner that is
                    // screenWidth wide, which leaves a 12 dp strip on each side. The container's
                    // touch listener below passes swipes that start in those strips on to the
                    // pager.
                    it.layoutParams =
                        RelativeLayout.LayoutParams(bannerWidth, wrapContent).also {lp ->
                            lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
                        }
                    // With a zero page margin, adjacent pages sit edge to edge.
                    it.pageMargin = dip(0)
                    (it.parent as RelativeLayout).setOnTouchListener { _, event ->
                        // forward touches on the pager's container to the pager
                        viewPager.dispatchTouchEvent(event)
                    }
                }
                // Since the banner does not loop, this removes the over-scroll effect at the first
                // and last page.
                overScrollMode = View.OVER_SCROLL_NEVER
            }.lparams(screenWidth, wrapContent) {
                topMargin = dip(6)
            }
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        }
    }


    /**
     * The click lambda looks up item.onTitleBannerClick only when a click happens, so a handler
     * assigned after the pages are built still receives clicks.
     */
    private fun createBannerHolder(item: BiggerPictureBannerAndTitleItem) = BannerHolderView().also {
        it.onBannerHolderClick = { story -> item.onTitleBannerClick(story) }
    }

    override fun bindData(data: ListenHomepageEntity) {
        // Every bind passes a fresh factory along with the entity's banner list.
        banner.setPages({ createBannerHolder(this) }, data.titleBanners)
        // The title and the subtitle follow the same rule: each is shown with its text when
        // non-empty and hidden otherwise.
        if (data.title.isNotEmpty()) {
            txtBannerTitle.show()
            txtBannerTitle.text = data.title
        } else {
            txtBannerTitle.hide()
        }
        if (data.subTitle.isNotEmpty()) {
            txtBannerSubTitle.show()
            txtBannerSubTitle.text = data.subTitle
        } else {
            txtBannerSubTitle.hide()
        }
    }

    /**
     * Holds the views of one banner page so UpdateUI can rewrite them for whichever Story it is
     * given.
     */
    class BannerHolderView : HolderCreator<Story> {
        private lateinit var imgIcon: ImageView
        private lateinit var imageTarget: Target<GlideDrawable>
        private lateinit var avatarIcon: ImageView
        private lateinit var avatarTarget: Target<GlideDrawable>
        private lateinit var txtTitle: TextView
        private lateinit var txtSubTitle: TextView
        private lateinit var infoLayout: LinearLayout
        private lateinit var viewStub: ViewStub
        /**
         * This stays null until the first story with badge text inflates the stub; the ViewStub
         * can be inflated only once, so the result is kept here.
         */
        private var badgeView: BadgeView? = null
        private val ratio = 1.887f

        /**
         * Set by UpdateUI. A click that comes before the first UpdateUI would read it
         * uninitialised and throw.
         */
        private lateinit var story: Story
        var onBannerHolderClick: (Story) -> Unit = {}

        /**创建页面*/
        override fun createView(context: Context): View {
            return createItemView(context)
        }

        /**更新UI*/
        override fun UpdateUI(context: Context, position: Int, data: Story) {
            story = data
            // The cover is loaded with 4 dp rounded corners into imageTarget, which was sized when
            // the layout was built.
            imgIcon.loadRoundedImageUrlInto(
                data.coverUrl,
                context?.dip(4) ?: 0,
                target = imageTarget
            )

            // The badge is shown and updated when its text is non-empty. Otherwise an existing
            // badge is set to GONE, and if no badge was ever inflated the safe calls do nothing.
            if (data.badge.text.isNotEmpty()) {
                if (badgeView == null) {
                    badgeView = viewStub.inflate() as BadgeView
                }
                badgeView?.visibility = View.VISIBLE
                badgeView?.setBadge(data.badge)
            } else {
                badgeView?.visibility = View.GONE
            }

            // title and subtitle
            if (data.storyName.isNullOrEmpty()) {
                txtTitle.hide()
            } else {
                txtTitle.text = data.storyName
                txtTitle.show()
            }
            if (data.broadcaster.avatar.isNotEmpty()) {
                avatarIcon.show()
                avatarIcon.loadRoundedImageUrlInto(data.broadcaster.avatar, 0, target = avatarTarget)
            } else {
                avatarIcon.hide()
            }
            // The line under the title is chosen in order. A broadcaster name gets one line.
            // Failing that, the story's subTitle gets up to two lines with the avatar hidden, even
            // when an avatar URL exists. If both are empty, the line is hidden.
            if (data.broadcaster.name.isNotEmpty()) {
                txtSubTitle.show()
                txtSubTitle.text = data.broadcaster.name
                txtSubTitle.maxLines = 1
            } else if (data.subTitle.isNotEmpty()) {
                txtSubTitle.show()
                txtSubTitle.text = data.subTitle
                txtSubTitle.maxLines = 2
                // Adds 3 dp of extra spacing and a 1.2 multiplier between the two subtitle lines.
                txtSubTitle.setLineSpacing(imgIcon.context.dip(3).toFloat(), 1.2f)
                avatarIcon.hide()
            } else {
                txtSubTitle.hide()
            }
            // Status is applied last, after images and texts are set for this story.
            applyStatus(data.status)
        }

        /**创建页面*/
        private fun createItemView(context: Context): View {
            return context.verticalLayout {
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
                val screenWidth = context.resources.displayMetrics.widthPixels
                // The image is 40 dp narrower than the screen. Its height is width / ratio; for
                // example, 1000 px wide gives 1000 / 1.887 = 529.9, truncated to 529 px.
                val bannerWidth = screenWidth - DisplayUtils.dp(context, 40f)
                relativeLayout {
                    // The 8 dp shadow on each side adds 16 dp to each dimension. Image width plus
                    // 16 dp therefore equals the container's width of screenWidth minus 24 dp, and
                    // the container's height is the image height plus 16 dp.
                    customView<ShadowLayout> {
                        shadowLeft = dip(8)
                        shadowRight = dip(8)
                        shadowBottom = dip(8)
                        shadowTop = dip(8)
                        blur = dip(8)
                        relativeLayout {
                            imgIcon = customView<ImageView> {
                                // the image target below is built while the layout params are set
                                imgIcon = this
                                id = View.generateViewId()
                                scaleType = ImageView.ScaleType.CENTER_CROP
                                backgroundResource = R.drawable.bg_rounded_image
                            }.lparams(bannerWidth, (bannerWidth.toFloat() / ratio).toInt()) {
                                // The Glide target takes the width and height just set in these
                                // layout params, so covers load at the image's fixed size.
                                imageTarget = glideImageTarget(imgIcon, width, height)
                            }
                        }
                    }
                    // A placeholder for the badge layout, pinned to the bottom-left of the image
                    // area and inflated only when a story has a badge.
                    viewStub = viewStub {
                        layoutResource = R.layout.listen_book_more_view
                    }.lparams {
                        width = wrapContent
                        height = wrapContent
                        addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        bottomMargin = dip(26)
                        rightMargin = dip(20)
                        leftMargin = dip(5)
                    }
                    layoutParams = RelativeLayout.LayoutParams(
                        screenWidth - dip(24),
                        (bannerWidth.toFloat() / ratio + dip(16)).toInt()
                    )
                }

                // A click anywhere on the page sends the story most recently bound by UpdateUI.
                onClick {
                    onBannerHolderClick(story)
                }
                txtTitle = addTextDefaults {
                    textColor = ThemeColors.colorOf("#222222")
                    textSize = 20f
                    gravity = Gravity.START
                    lines = 1
                }.lparams {
                    leftMargin = dip(8)
                    topMargin = dip(2)
                }

                infoLayout = linearLayout {
                    avatarIcon = customView<CircleImageView> {
                        // the image target below is built while the layout params are set
                        avatarIcon = this
                        backgroundResource = R.drawable.bg_round_image
                        scaleType = ImageView.ScaleType.CENTER_CROP
                    }.lparams(dip(24), dip(24)) {
                        // The avatar target is sized at 24 dp by 24 dp, matching the circular
                        // avatar view.
                        avatarTarget = glideImageTarget(avatarIcon, width, height)
                        rightMargin = dip(6)
                    }

                    txtSubTitle = addTextDefaults {
                        textColor = ThemeColors.colorOf("#888888")
                        textSize = 14f
                        gravity = Gravity.START
                        ellipsize = TextUtils.TruncateAt.END
                        // Starts at one line with an ellipsis; UpdateUI raises this to two lines
                        // when it falls back to the story's subTitle.
                        maxLines = 1
                    }

                    gravity = Gravity.CENTER_VERTICAL
                }.lparams {
                    rightMargin = dip(10)
                    leftMargin = dip(8)
                    topMargin = dip(2)
                }
            }
        }

        /**
         * NORMAL clears grayscale from the cover and the avatar, and every other status grays
         * both. The text colours are the same in both branches, so only the images change with
         * status.
         */
        private fun applyStatus(statusEnum: ResourceStatus) {
            when (statusEnum) {
                ResourceStatus.NORMAL -> {
                    imgIcon.setGrayscale(false)
                    avatarIcon.setGrayscale(false)
                    txtSubTitle.textColor = ThemeColors.colorOf("#888888")
                    txtTitle.textColor = ThemeColors.colorOf("#222222")
                }
                // 其他状态
                else -> {
                    imgIcon.setGrayscale()
                    avatarIcon.setGrayscale()
                    txtSubTitle.textColor = ThemeColors.colorOf("#888888")
                    txtTitle.textColor = ThemeColors.colorOf("#222222")
                }
            }
        }
    }
}
