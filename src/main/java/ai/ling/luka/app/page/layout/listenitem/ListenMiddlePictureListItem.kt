/*
 * Shows a titled banner for the listen home page, where each swipeable page stacks up to three
 * story rows vertically. bindData splits the entity's story list into groups of three and hands
 * them to the ConvenientBanner. For each page the banner uses a BannerHolderView, which builds a
 * RecyclerView of ListenMiddlePictureListItemView rows. A row click travels from the adapter's
 * listener to the holder's callback and then to this item's onMiddlePictureListClick. The pager's
 * height is sized to fit exactly three rows, and a row's cover and avatar turn grey when the
 * story's status is not NORMAL.
 */
package ai.ling.luka.app.page.layout.listenitem

import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.loadRoundedImageUrlInto
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadImageUrl
import ai.ling.luka.app.extension.setGrayscale
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.ResourceStatus
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.view.ShadowLayout
import ai.ling.luka.app.widget.MultilineTextView
import ai.ling.luka.app.widget.banner.ConvenientBanner
import ai.ling.luka.app.widget.banner.view.CBLoopViewPager
import ai.ling.luka.app.widget.glidetarget.glideImageTarget
import ai.ling.skel.view.CircleImageView
import ai.ling.skel.utils.DisplayUtils
import adapter2.ItemAdapter
import adapter2.ItemViewHolder
import ai.ling.luka.app.widget.banner.holder.HolderCreator
import app.model.homepage.ListenHomepageEntity
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.target.Target
import app.ui.theme.ThemeColors
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.find
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.lines
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.sameBottom
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class ListenMiddlePictureListItem(ctx: Context) : BaseItemView<ListenHomepageEntity>(ctx) {
    /**
     * Assigned in init. Its pages are replaced each time bindData runs.
     */
    lateinit var banner: ConvenientBanner<List<Story>>
    lateinit var txtBannerTitle: TextView
    lateinit var txtBannerSubTitle: TextView

    /**
     * Defaults to a no-op, so a click before a handler is assigned does nothing. Holders read this
     * property at click time, so a handler assigned after bindData still takes effect.
     */
    var onMiddlePictureListClick: ((story: Story) -> Unit) = { _: Story -> }
        set(value) {
        field = value
    }

    /**
     * Called by the banner's page factory each time it needs a holder. Each new holder forwards
     * its row clicks to this item's current click handler.
     */
    private fun createBannerHolder(item: ListenMiddlePictureListItem) = BannerHolderView().also {
        it.onHolderMiddlePictureListClick = { story ->
            item.onMiddlePictureListClick(story)
        }
    }

    // Splits the stories into banner pages of three, the last page taking the remainder
    private fun splitIntoGroups(entityData: List<Story>): MutableList<List<Story>> {
        // Example: 7 stories give a remainder of 1, so there are 3 rounds and the pages cover
        // indices 0–3, 3–6 and 6–7. With 6 stories there are 2 full pages. An empty list gives 0
        // rounds and no pages.
        val result = mutableListOf<List<Story>>()
        val remainder = entityData.size % 3
        val maxRound = if (remainder == 0) {
            entityData.size / 3
        } else {
            entityData.size / 3 + 1
        }
        (0 until maxRound).forEach {
            val fromIndex = it * 3
            val toIndex = (it + 1) * 3
            if (remainder == 0) {
                result.add(entityData.subList(fromIndex = fromIndex, toIndex = toIndex))
            } else if (toIndex >= entityData.size) {
                result.add(entityData.subList(fromIndex = fromIndex, toIndex = entityData.size))
            } else {
                result.add(entityData.subList(fromIndex = fromIndex, toIndex = toIndex))
            }
        }
        return result
    }

    init {
        // The layout is title, then subtitle, then banner, stacked vertically. Every view is
        // created once here, and bindData only changes text, visibility and pages.
        verticalLayout {
            isFocusable = false
            isFocusableInTouchMode = false
            txtBannerTitle = addText {
                id = View.generateViewId()
                textColor = ThemeColors.primary
                textSize = 22f
                gravity = Gravity.START
                singleLine = true
            }.lparams(wrapContent, wrapContent) {
                bottomMargin = dip(6)
                leftMargin = dip(20)
            }

            txtBannerSubTitle = addText {
                id = View.generateViewId()
                textColor = ThemeColors.parseColor("#888888")
                textSize = 14f
                singleLine = true
                gravity = Gravity.START
                // The subtitle starts hidden. bindData shows it only when the entity has a
                // non-empty subtitle.
                hide()
            }.lparams(wrapContent, wrapContent) {
                leftMargin = dip(20)
            }

            banner = customView<ConvenientBanner<List<Story>>> {
                id = View.generateViewId()
                canLoop = false
                // Turning off clipChildren on the inner pager and its RelativeLayout parent lets
                // child content draw outside the pager's own bounds.
                find<CBLoopViewPager>(R.id.cbLoopViewPager).apply {
                    (parent as RelativeLayout).clipChildren = false
                    clipChildren = false
                    isFocusableInTouchMode = false
                    isFocusable = false
                    // Despite its name, this value is the pager width: the screen width minus
                    // 24dp.
                    val screenWidth = this@ListenMiddlePictureListItem.screenWidth - DisplayUtils.dp2px(
                            context, 24f)

                    // Together with the extra 51dp added below, this height equals three rows.
                    // Each row is (screenWidth − 66dp)/3 + 17dp, so three rows make (screenWidth −
                    // 66dp) + 51dp. For example, on a 360dp screen the pager is 336dp wide and 294
                    // + 51 = 345dp tall, which matches three 115dp rows.
                    val bannerHeight = this@ListenMiddlePictureListItem.screenWidth - DisplayUtils.dip2px(
                            context, 66f)

                    layoutParams = RelativeLayout.LayoutParams(
                            screenWidth,
                            bannerHeight + DisplayUtils.dp2px(context, 51f)
                    ).also {
                        // The pager is narrower than the full-width banner, so it is centred
                        // within it.
                        it.addRule(RelativeLayout.CENTER_HORIZONTAL)
                    }

                    pageMargin = dip(0)
                }
            }.lparams(this@ListenMiddlePictureListItem.screenWidth, wrapContent) {
                topMargin = dip(5)
                bottomMargin = dip(22)
            }
            layoutParams = LinearLayout.LayoutParams(this@ListenMiddlePictureListItem.screenWidth, wrapContent)
        }
    }

    override fun bindData(data: ListenHomepageEntity) {
        // The factory lambda runs inside bindData, so `this` refers to this item, and each holder
        // it creates routes clicks back here. Each page's data is one group of up to three
        // stories.
        banner.setPages({
            createBannerHolder(this)
        }, splitIntoGroups(data.storyList))

        val titleLength = data.title.length
        // Title and subtitle are shown only for non-empty strings; otherwise they are hidden,
        // whatever a previous bind showed.
        if (titleLength > 0) {
            txtBannerTitle.show()
            txtBannerTitle.text = data.title
        } else {
            txtBannerTitle.hide()
        }

        if (data.subTitle.length > 0) {
            txtBannerSubTitle.show()
            txtBannerSubTitle.text = data.subTitle
        } else {
            txtBannerSubTitle.hide()
        }
    }

    /**
     * Each holder is created by the banner's page factory. createView must run before UpdateUI,
     * because createLayout is what assigns the lateinit recyclerView that UpdateUI writes to.
     */
    class BannerHolderView : HolderCreator<List<Story>> {
        private lateinit var recyclerView: RecyclerView
        /**
         * Rebuilt on every UpdateUI call, replacing any adapter from an earlier call.
         */
        private var adapter: ItemAdapter<Story>? = null

        var onHolderMiddlePictureListClick: ((Story) -> Unit) = {}

        /**
         * Nested scrolling is disabled so the list does not scroll inside the banner page.
         * Auto-measure on the vertical LinearLayoutManager lets the wrap-content RecyclerView take
         * the height of its rows.
         */
        private fun createLayout(context: Context) = context.verticalLayout {
            isFocusable = false
            isFocusableInTouchMode = false
            linearLayout {
                recyclerView = recyclerView {
                    layoutParams = RecyclerView.LayoutParams(wrapContent, wrapContent)
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false).apply {
                        isAutoMeasureEnabled = true
                    }
                    isFocusable = false
                    isFocusableInTouchMode = false
                    isNestedScrollingEnabled = false
                }.lparams(matchParent, wrapContent)
            }
        }


        override fun createView(context: Context): View {
            return createLayout(context)
        }

        /**
         * viewType is ignored because every row uses the same view class.
         */
        @Suppress("UNUSED_PARAMETER")
        private fun createItemView(context: Context, viewType: Int): View {
            return ListenMiddlePictureListItemView(context)
        }

        /**
         * The row's story is read from the page's data list at itemPosition.
         */
        private fun bindItemView(data: List<Story>, holder: ItemViewHolder, viewType: Int, itemPosition: Int, story: Story) {
            val itemView = holder.itemView as ListenMiddlePictureListItemView
            itemView.bindData(data[itemPosition])
        }

        /**
         * Each call builds a fresh adapter over this page's stories. The click listener maps the
         * clicked position back into the same data list before invoking the holder's callback.
         */
        override fun UpdateUI(context: Context, position: Int, data: List<Story>) {
            adapter = ItemAdapter<Story>(data) { viewType -> createItemView(context, viewType) }
            adapter?.setItemBinder { holder, viewType, itemPosition, story ->
                bindItemView(data, holder, viewType, itemPosition, story)
            }
            adapter?.setOnItemClickListener(object : ItemAdapter.OnItemClickListener {
                override fun onItemClick(itemView: View?, viewType: Int, position: Int) {
                    onHolderMiddlePictureListClick.invoke(data[position])
                }

            })
            recyclerView.adapter = adapter
        }
    }

    class ListenMiddlePictureListItemView(ctx: Context) : BaseItemView<Story>(ctx) {
        /**
         * Created once in init at the cover's fixed pixel size and reused on every bind, so each
         * cover image loads into that size.
         */
        private lateinit var imageTarget: Target<GlideDrawable>

        private lateinit var imgIcon: ImageView
        private lateinit var txtAuthor: TextView
        private lateinit var avatarIcon: ImageView
        private lateinit var txtTitle: TextView
        private lateinit var txtSubTitle: MultilineTextView
        private lateinit var llAuthor: LinearLayout
        private lateinit var rlIcon: RelativeLayout


        /**
         * Text colours are the same in both branches. Only the cover and avatar change: they are
         * greyed for any status other than NORMAL and restored to colour for NORMAL.
         */
        private fun setOnShelfStatusColor(statusEnum: ResourceStatus) {
            if (statusEnum == ResourceStatus.NORMAL) {
                txtTitle.textColor = ThemeColors.parseColor("#222222")
                txtAuthor.textColor = ThemeColors.parseColor("#888888")
                txtSubTitle.textColor = ThemeColors.parseColor("#888888")
                imgIcon.setGrayscale(false)
                avatarIcon.setGrayscale(false)
            } else {
                txtTitle.textColor = ThemeColors.parseColor("#222222")
                txtAuthor.textColor = ThemeColors.parseColor("#888888")
                txtSubTitle.textColor = ThemeColors.parseColor("#888888")
                imgIcon.setGrayscale()
                avatarIcon.setGrayscale()
            }
        }

        init {
            // Each cover is square and a third of (screen width − 66dp). On a 360dp screen that is
            // 294/3 = 98dp, giving a row height of 98 + 17 = 115dp.
            val imgHeightWidth = (screenWidth - DisplayUtils.dip2px(
                ctx, 66f)) / 3

            relativeLayout {
                backgroundColor = ThemeColors.whiteSmoke
                rlIcon = relativeLayout {
                    id = View.generateViewId()

                    customView<ShadowLayout> {
                        imgIcon = customView<ImageView> {
                            // imgIcon is assigned inside the block because glideImageTarget below
                            // needs the view before customView returns.
                            imgIcon = this
                            scaleType = ImageView.ScaleType.CENTER_CROP
                            backgroundResource = R.drawable.bg_radius_all_cover
                            val param = RelativeLayout.LayoutParams(imgHeightWidth, imgHeightWidth)
                            imageTarget = glideImageTarget(imgIcon, param.width, param.height)
                            layoutParams = param
                        }
                        // The 8dp shadow on every side makes the cover's frame larger than the
                        // image itself.
                        shadowLeft = dip(8)
                        shadowRight = dip(8)
                        shadowTop = dip(8)
                        shadowBottom = dip(8)
                        blur = dip(8)
                        shadowColor = ThemeColors.parseColor("#33000000")
                    }

                }.lparams(wrapContent, wrapContent) {
                    rightMargin = dip(7)
                    addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                }

                relativeLayout {
                    txtTitle = addText {
                        id = View.generateViewId()
                        gravity = Gravity.START
                        singleLine = true
                        textSize = 18f
                        textColor = ThemeColors.parseColor("#333333")
                        lines = 1
                    }

                    linearLayout {
                        id = View.generateViewId()
                        avatarIcon = customView<CircleImageView> {
                            scaleType = ImageView.ScaleType.CENTER_CROP
                            backgroundResource = R.drawable.ic_presenter_24dp
                        }.lparams(dip(24), dip(24)) {
                            rightMargin = dip(6)
                        }
                        txtAuthor = addText {
                            textColor = ThemeColors.parseColor("#888888")
                            textSize = 13f
                            gravity = Gravity.START
                            ellipsize = TextUtils.TruncateAt.END
                            lines = 1
                        }

                        gravity = Gravity.CENTER_VERTICAL

                        llAuthor = this
                    }.lparams(wrapContent, wrapContent) {
                        below(txtTitle)
                        rightMargin = dip(6)
                        topMargin = dip(6)
                    }

                    txtSubTitle = customView<MultilineTextView> {
                        id = View.generateViewId()
                        gravity = Gravity.START
                        textSize = 14f
                        textColor = ThemeColors.parseColor("#333333")
                        ellipsize = TextUtils.TruncateAt.END
                        setLineSpacing(dip(2).toFloat(), 1.2f)
                    }.lparams(wrapContent, wrapContent) {
                        topMargin = dip(6)
                        // The subtitle sits under the author row, and its bottom is aligned with
                        // the bottom of the cover block.
                        below(llAuthor)
                        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        sameBottom(rlIcon)
                    }
                }.lparams(wrapContent, wrapContent) {
                    // The text column is placed to the right of the cover block.
                    rightOf(rlIcon)
                    rightMargin = dip(6)
                    topMargin = dip(8)
                    bottomMargin = dip(17)
                }
                topPadding = dip(1)
                // The fixed row height (cover size + 17dp) is what makes three rows match the
                // pager height set in the outer item.
                layoutParams = RelativeLayout.LayoutParams(
                    matchParent,
                    imgHeightWidth + dip(17)
                )
            }

        }


        override fun bindData(data: Story) {
            // The avatar is shown and loaded only when its URL is non-blank, so a row reused from
            // a previous bind never keeps a stale avatar visible.
            if (data.broadcaster.avatar.isNotBlank()) {
                avatarIcon.show()
                avatarIcon.loadImageUrl(data.broadcaster.avatar)
            } else {
                avatarIcon.hide()
            }

            if (data.broadcaster.name.isNotBlank()) {
                txtAuthor.show()
                // When sourceFrom is present, the teacher_from string resource is formatted with
                // it and appended after the broadcaster name, separated by a space.
                if (data.sourceFrom.isNotEmpty() && data.broadcaster.name.isNotEmpty()) {
                    val broadcasterName = data.broadcaster.name
                    val teacherFrom = String.format(getAppString(R.string.teacher_from), data.sourceFrom)
                    txtAuthor.text = "${broadcasterName} ${teacherFrom}"
                } else {
                    txtAuthor.text = data.broadcaster.name
                }

            } else {
                txtAuthor.hide()
            }

            txtTitle.text = data.storyName
            if (data.subTitle.isNotBlank()) {
                txtSubTitle.show()
                txtSubTitle.text = data.subTitle
            } else {
                txtSubTitle.hide()
            }

            // The avatar and author text were already hidden individually above. This also hides
            // their container when both name and avatar are blank.
            if (data.broadcaster.name.isBlank() && data.broadcaster.avatar.isBlank()) {
                llAuthor.hide()
            }


            val url = data.coverUrl
            // Loads the cover with 4dp rounded corners into the shared fixed-size target.
            imgIcon.loadRoundedImageUrlInto(url, radius = dip(4), target = imageTarget)

            // The status colouring is applied after the content, so a reused row picks up the grey
            // or colour state for its current story.
            setOnShelfStatusColor(data.status)
        }
    }


}
