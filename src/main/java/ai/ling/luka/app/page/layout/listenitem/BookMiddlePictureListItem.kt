/*
 * Builds a home-page list row with a title, an optional subtitle and a paged banner of stories,
 * three stacked rows per page. bindData splits the entity's story list into groups of three and
 * hands them to the banner along with a factory that makes one BannerHolderView per page. Each
 * holder fills a vertical RecyclerView with ListenMiddlePictureListItemView rows. A click on a row
 * goes from the row adapter through the holder's callback to onMiddleBookPictureListClick on the
 * outer item. Each row shows a cover, a name, a broadcaster, a subtitle and up to three tags, and
 * is greyed out when the story status is not NORMAL.
 */
package ai.ling.luka.app.page.layout.listenitem

import adapter2.ItemAdapter
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadImageUrl
import ai.ling.luka.app.extension.loadRoundedImageUrlInto
import ai.ling.luka.app.extension.setGrayscale
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.ResourceStatus
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.view.ShadowLayout
import ai.ling.luka.app.widget.MultilineTextView
import ai.ling.luka.app.widget.banner.ConvenientBanner
import ai.ling.luka.app.widget.banner.view.CBLoopViewPager
import ai.ling.luka.app.widget.glidetarget.glideImageTarget
import ai.ling.skel.utils.DisplayUtils
import ai.ling.skel.view.CircleImageView
import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ai.ling.luka.app.widget.banner.holder.HolderCreator
import app.model.homepage.ListenHomepageEntity
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.jetbrains.anko.*
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.recyclerview.v7.recyclerView
import com.bumptech.glide.request.target.Target
import app.ui.theme.ThemeColors

/**
 * The header texts and the banner are built once in init. bindData only refills them, so the same
 * view can be bound again to another entity.
 */
class BookMiddlePictureListItem(ctx: Context) : BaseItemView<ListenHomepageEntity>(ctx) {
    init {
        verticalLayout {
            // Focus is switched off on this container, on the pager and on the inner list, so none
            // of these views can take focus from touch.
            isFocusableInTouchMode = false
            isFocusable = false

            txtBannerTitle = addTextDefaults {
                textColor = ThemeColors.parseColor("#444444")
            }.lparams {
                bottomMargin = dip(6)
                leftMargin = dip(20)
            }

            txtBannerSubTitle = addTextDefaults {
                textColor = ThemeColors.parseColor("#B8B8B8")
            }.lparams {
                leftMargin = dip(20)
            }

            // The pager is 24dp narrower than the banner, which spans the full screen width.
            // Clipping is turned off on the pager and its parent, so pages may draw into the 12dp
            // left free on each side.
            val width = screenWidth - DisplayUtils.dip2px(context, 24f)
            banner = customView<ConvenientBanner<List<Story>>> {
                id = View.generateViewId()
                canLoop = false
                // This lookup expects the banner's own layout to contain a view with id
                // cbLoopViewPager whose parent is a RelativeLayout; otherwise the find or the cast
                // below throws.
                val cbLoopViewPager = find<CBLoopViewPager>(R.id.cbLoopViewPager)
                (cbLoopViewPager.parent as RelativeLayout).clipChildren = false
                cbLoopViewPager.clipChildren = false
                cbLoopViewPager.isFocusableInTouchMode = false
                cbLoopViewPager.isFocusable = false
                // Uses the same formula as imgCoverSize in the row view. Each row's cover is
                // cellWidth/4*5 tall, so cellWidth/4*15 is three covers. The division is done
                // first, so cellWidth 301 gives 75*15 = 1125, not 1128.75.
                val cellWidth = (screenWidth - DisplayUtils.dip2px(context, 84f)) / 3
                // three covers per page plus room for the texts below them
                val height = cellWidth / 4 * 15 + dip(78)

                // Gives the pager a fixed size and centres it, so every page has the same height
                // whether it holds one, two or three stories.
                cbLoopViewPager.layoutParams = RelativeLayout.LayoutParams(width, height).apply {
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                }
            }.lparams(width = screenWidth, height = wrapContent) {
                topMargin = dip(1)
                bottomMargin = dip(17)
            }

            // Sets a fixed width for the item, while its height follows its content.
            layoutParams = LinearLayout.LayoutParams(screenWidth, wrapContent)
        }
    }

    // splits the stories into pages of three
    private fun groupIntoRows(entityData: List<Story>): List<List<Story>> {
        // Makes rowCount equal to the size divided by three, rounded up. For 7 stories, oddCount
        // is 1 and rowCount is 3, so the pages are [0,3), [3,6) and [6,7). An empty list gives no
        // pages. Each page is a subList view of the input, not a copy.
        val list = mutableListOf<List<Story>>()
        val oddCount = entityData.size % 3
        val rowCount = if(oddCount == 0) entityData.size / 3 else entityData.size / 3 + 1
        for (i in 0 until rowCount) {
            val min = i * 3
            val max = min + 3
            // When the size is a multiple of three, every page is a full [min, min+3) slice and no
            // bounds check is needed.
            if(oddCount == 0) {
                list.add(
                    entityData.subList(
                        min,
                        max
                    )
                )
            } else {
                // Only the last page can reach past the end; it is cut off at the list size, so
                // for 8 stories the third page is [6,8).
                if(max >= entityData.size) {
                    list.add(
                        entityData.subList(
                            min,
                            entityData.size
                        )
                    )
                } else {
                    list.add(
                        entityData.subList(
                            min,
                            max
                        )
                    )
                }
            }
        }
        return list
    }

    /**
     * The holder factory is a lambda, so the banner can ask for a new BannerHolderView for each
     * page. The click lambda reads onMiddleBookPictureListClick when the click happens, so a
     * callback assigned after binding is still used.
     */
    override fun bindData(data: ListenHomepageEntity) {

        banner.setPages(
            {
                BannerHolderView().apply {
                    onHolderMiddleBookPictureListClick = { onMiddleBookPictureListClick(it) }
                }
            },
            groupIntoRows(data.storyList)
        )

        // Empty titles hide the view instead of leaving an empty line that still takes up space;
        // the subtitle below follows the same rule.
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

    lateinit var banner: ConvenientBanner<List<Story>>

    lateinit var txtBannerTitle: TextView
    lateinit var txtBannerSubTitle: TextView

    /**
     * This initializer runs after the init block, because it is declared later. Code in init must
     * not call this callback.
     */
    var onMiddleBookPictureListClick: (Story) -> Unit = {}

    /**
     * One instance serves one banner page. createView must run before UpdateUI, because it assigns
     * the lateinit recyclerView that UpdateUI attaches the adapter to.
     */
    class BannerHolderView : HolderCreator<List<Story>> {
        private var adapter: ItemAdapter<Story>? = null
        private lateinit var recyclerView: RecyclerView
        var onHolderMiddleBookPictureListClick: (Story) -> Unit = {}

        override fun createView(context: Context): View {
            return context.verticalLayout {
                isFocusable = false
                isFocusableInTouchMode = false
                linearLayout {
                    recyclerView = recyclerView {
                        setHasFixedSize(true)
                        layoutParams = RecyclerView.LayoutParams(wrapContent, wrapContent)
                        // A vertical manager with auto-measure lets the list, laid out at
                        // wrap_content, measure its rows. Nested scrolling is switched off, so the
                        // list does not scroll along with its parent.
                        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false).apply {
                            isAutoMeasureEnabled = true
                        }
                        isFocusable = false
                        isFocusableInTouchMode = false
                        isNestedScrollingEnabled = false
                    }.lparams {
                        width = matchParent
                        height = wrapContent
                    }
                }
            }
        }

        /**
         * The first call creates the adapter for this page's stories and attaches it. Each later
         * call for this holder only swaps the items and redraws, so the RecyclerView and its rows
         * are reused.
         */
        override fun UpdateUI(context: Context, position: Int, data: List<Story>) {
            if (this.adapter == null) {
                // The item binder casts each itemView to ListenMiddlePictureListItemView, so this
                // factory must keep producing that type.
                ItemAdapter(data, {
                    ListenMiddlePictureListItemView(context)
                }).apply {
                    this@BannerHolderView.adapter = this
                    setItemBinder { holder, viewType, pos, story ->
                        (holder.itemView as ListenMiddlePictureListItemView).bindData(story)
                    }

                }.also {

                    this.adapter?.setOnItemClickListener(object : ItemAdapter.OnItemClickListener {
                        override fun onItemClick(itemView: View?, viewType: Int, position: Int) {
                            // The story is looked up by position in the adapter when the click
                            // happens, so after setItems a click reports the new page's story.
                            onHolderMiddleBookPictureListClick.invoke(it.getItem(position))
                        }
                    })

                    recyclerView.adapter = it
                }
            } else {
                this.adapter?.setItems(data)
                this.adapter?.notifyDataSetChanged()
            }
        }

    }


    /**
     * Shows one story row: a cover with shadow images on the left, and on the right a column with
     * the title, the author row, the subtitle and a tag row.
     */
    class ListenMiddlePictureListItemView(ctx: Context) : BaseItemView<Story>(ctx) {
        init {
            relativeLayout {
                // Covers have a 4:5 aspect ratio, and the height is worked out as imgCoverSize/4*5
                // with integer division. For a size of 302px, that gives 75*5 = 375px.
                val imgCoverSize = (screenWidth - DisplayUtils.dip2px(context, 84f)) / 3
                rightPadding = dip(4)

                rlIconBg = relativeLayout {
                    id = View.generateViewId()
                    // The shadow box is 6dp wider and 6dp shorter than the cover, and the cover
                    // sits on top of it.
                    customView<ShadowLayout> {
                        shadowLeft = DisplayUtils.dip2px(context, 6f)
                        shadowRight = DisplayUtils.dip2px(context, 6f)
                        shadowTop = DisplayUtils.dip2px(context, 6f)
                        shadowBottom = DisplayUtils.dip2px(context, 6f)
                        blur = DisplayUtils.dip2px(context, 6f)
                        shadowColor = ThemeColors.parseColor("#23000000")
                        linearLayout {
                            layoutParams = LinearLayout.LayoutParams(
                                imgCoverSize + dip(6),
                                imgCoverSize / 4 * 5 - dip(6)
                            )
                        }
                    }

                    linearLayout {
                        relativeLayout {
                            imgIcon = imageView {
                                // Assigns the field inside the builder because the lparams block
                                // below runs before the outer assignment, and that block already
                                // reads imgIcon.
                                imgIcon = this
                                id = View.generateViewId()
                                scaleType = ImageView.ScaleType.CENTER_CROP
                                setBackgroundResource(R.drawable.bg_app_nav_fresh_new_medium)
                            }.lparams(
                                width = imgCoverSize,
                                height = imgCoverSize / 4 * 5
                            ) {
                                // Inside lparams, width and height are the cover's layout sizes,
                                // so the Glide target is sized to the cover. bindData loads every
                                // cover into this target.
                                imageTarget = glideImageTarget(imgIcon, width, height)
                            }

                            imageView {
                                scaleType = ImageView.ScaleType.FIT_XY
                                imageResource = R.drawable.img_cover_shadow_right
                            }.lparams(
                                width = wrapContent,
                                height = imgCoverSize / 4 * 5
                            ) {
                                marginStart = dip(2)
                                // sameTop and sameBottom need the cover's generated id, so the
                                // strip matches the cover's vertical extent.
                                sameTop(imgIcon)
                                sameBottom(imgIcon)
                            }
                        }.lparams(
                            width = 0,
                            height = wrapContent
                        ) {
                            // With a width of 0 and a weight of 1, the cover block takes all of
                            // the row except the 6dp border strip after it.
                            weight = 1f
                        }

                        imageView {
                            scaleType = ImageView.ScaleType.FIT_XY
                            imageResource = R.drawable.img_cover_shadow_border
                        }.lparams(
                            width = dip(6),
                            height = imgCoverSize / 4 * 5
                        ) {
                            gravity = Gravity.CENTER_VERTICAL
                        }
                    }.lparams() {
                        centerInParent()
                    }
                }.lparams {
                    rightMargin = dip(8)
                    alignParentLeft()
                }

                // This text column is placed to the right of rlIconBg and aligned with its bottom,
                // so rlIconBg needs the id it is given when it is created.
                relativeLayout {
                    txtTitle = addTextDefaults {
                        id = View.generateViewId()
                        typeface = Typeface.DEFAULT_BOLD
                        maxLines = 1
                    }

                    linearLayout {
                        id = View.generateViewId()
                        customView<CircleImageView> {
                            scaleType = ImageView.ScaleType.CENTER_CROP
                            setBackgroundResource(R.drawable.ic_user_avatar_default)
                        }.lparams(
                            width = context.dip(22),
                            height = context.dip(22)
                        ) {
                            rightMargin = dip(6)
                        }.also {
                            avatarIcon = it
                        }

                        txtAuthor = addTextDefaults {
                            textColor = ThemeColors.parseColor("#ACA29A")
                            maxLines = 1
                            ellipsize = TextUtils.TruncateAt.END
                        }

                        gravity = Gravity.CENTER_VERTICAL
                    }.lparams {
                        rightMargin = dip(6)
                        topMargin = dip(8)
                        below(txtTitle)
                    }.also {
                        llAuthor = it
                    }

                    linearLayout {
                        id = View.generateViewId()
                        txtTag1 = addTextDefaults {
                            textColor = ThemeColors.parseColor("#8B572A")
                            backgroundColor = ThemeColors.parseColor("#F6EEE7")
                            maxLines = 1
                        }.lparams {
                            rightMargin = dip(12)
                        }
                        txtTag2 = addTextDefaults {
                            textColor = ThemeColors.parseColor("#8B572A")
                            backgroundColor = ThemeColors.parseColor("#F6EEE7")
                            maxLines = 1
                        }.lparams {
                            rightMargin = dip(12)
                        }
                        txtTag3 = addTextDefaults {
                            textColor = ThemeColors.parseColor("#8B572A")
                            backgroundColor = ThemeColors.parseColor("#F6EEE7")
                            maxLines = 1
                        }
                    }.lparams(
                        width = wrapContent,
                        height = wrapContent
                    ) {
                        topMargin = dip(10)
                        // The tag row is pinned to the bottom. The subtitle is placed below the
                        // author row and above the tags, so it gets whatever height is left.
                        alignParentBottom()
                    }.also {
                        llTag = it
                    }

                    // Long subtitles end with an ellipsis. Extra line spacing is set as 3dp plus a
                    // 1.2 multiplier.
                    txtSubTitle = customView<MultilineTextView> {
                        id = View.generateViewId()
                        gravity = Gravity.START
                        textSize = 14f
                        textColor = ThemeColors.parseColor("#B8B8B8")
                        ellipsize = TextUtils.TruncateAt.END
                        setLineSpacing(context.dip(3).toFloat(), 1.2f)
                    }.lparams(
                        width = wrapContent,
                        height = wrapContent
                    ) {
                        topMargin = dip(6)
                        below(llAuthor)
                        above(llTag)
                    }

                }.lparams(
                    width = matchParent,
                    height = matchParent
                ) {
                    rightOf(rlIconBg)
                    sameBottom(rlIconBg)
                }

                verticalPadding = dip(13)
                // Row height is fixed at the cover height plus 22dp, no matter how much text the
                // row holds.
                layoutParams = RelativeLayout.LayoutParams(
                    matchParent,
                    imgCoverSize / 4 * 5 + dip(22)
                )
            }
        }

        /**
         * Created once in init and reused for every cover load in bindData.
         */
        private lateinit var imageTarget: Target<GlideDrawable>

        private lateinit var txtTitle: TextView
        private lateinit var txtAuthor: TextView
        private lateinit var txtSubTitle: MultilineTextView

        lateinit var txtTag1: TextView
        lateinit var txtTag2: TextView
        lateinit var txtTag3: TextView
        private lateinit var llAuthor: LinearLayout
        private lateinit var llTag: LinearLayout

        private lateinit var imgIcon: ImageView


        private lateinit var rlIconBg: RelativeLayout

        private lateinit var avatarIcon: ImageView

        /**
         * Rows are recycled, so each field is explicitly shown or hidden on every bind. Avatar and
         * name use isNotBlank, so whitespace-only values hide them. The story name, subtitle and
         * cover URL use isNotEmpty, so whitespace-only text is still shown.
         */
        override fun bindData(data: Story) {

            if (data.broadcaster.avatar.isNotBlank()) {
                avatarIcon.show()
                avatarIcon.loadImageUrl(data.broadcaster.avatar)
            } else {
                avatarIcon.hide()
            }

            if (data.broadcaster.name.isNotBlank()) {
                txtAuthor.show()
                txtAuthor.text = data.broadcaster.name
            } else {
                txtAuthor.hide()
            }

            if (data.storyName.isNotEmpty()) {
                txtTitle.show()
                txtTitle.text = data.storyName
            } else {
                txtTitle.hide()
            }

            if (data.subTitle.isNotEmpty()) {
                txtSubTitle.show()
                txtSubTitle.text = data.subTitle
            } else {
                txtSubTitle.hide()
            }

            // The cover gets 4dp rounded corners on its right side only and is loaded through
            // imageTarget.
            if (data.coverUrl.isNotEmpty()) {
                imgIcon.show()
                imgIcon.loadRoundedImageUrlInto(
                    data.coverUrl, dip(4),
                    RoundedCornersTransformation.CornerType.RIGHT,
                    imageTarget
                )
            } else {
                imgIcon.hide()
            }

            val tags = data.tags

            // Unused tag views are hidden first. Each used tag gets its text right away, and its
            // fit check is posted so that it runs after layout, once the view's Layout reflects
            // the new text. With one tag, txtTag1 is not shown here; the posted check alone sets
            // its visibility.
            if (tags.size == 1) {
                txtTag2.hide()
                txtTag3.hide()
                txtTag1.text = tags[0].tagName
                txtTag1.post {
                    updateTagVisibility(txtTag1)
                }
            } else if (tags.size == 2) {
                txtTag1.show()
                txtTag2.show()
                txtTag3.hide()
                txtTag1.text = tags[0].tagName
                txtTag1.post {
                    updateTagVisibility(txtTag1)
                }

                txtTag2.text = tags[1].tagName
                txtTag2.post {
                    updateTagVisibility(txtTag2)
                }
            } else if (tags.size >= 3) {
                txtTag1.show()
                txtTag2.show()
                txtTag3.show()
                txtTag1.text = tags[0].tagName
                txtTag1.post {
                    updateTagVisibility(txtTag1)
                }

                txtTag2.text = tags[1].tagName
                txtTag2.post {
                    updateTagVisibility(txtTag2)
                }
                txtTag3.text = tags[2].tagName
                txtTag3.post {
                    updateTagVisibility(txtTag3)
                }

            } else {
                txtTag1.hide()
                txtTag2.hide()
                txtTag3.hide()
            }
            // Colors are applied after all texts are set, and depend only on the story status.
            setOnShelfStatusColor(data.status)
        }

        // hides the tag when its text does not fit
        private fun updateTagVisibility(tag: TextView) {
            // Reads the ellipsis count of the last line. A tag that has not been laid out has a
            // null layout; that counts as 0, so the tag is shown.
            val layout = tag.layout
            val ellipsisCount = layout?.getEllipsisCount(tag.lineCount - 1) ?: 0
            if (ellipsisCount > 0) {
                tag.hide()
            } else {
                tag.show()
            }
        }


        /**
         * NORMAL gets the same colors as init; every other status gets grey text, grey tag
         * backgrounds and grayscale images. Both branches set every view, so a recycled row never
         * keeps the other branch's colors.
         */
        private fun setOnShelfStatusColor(statusEnum: ResourceStatus) {
            if (statusEnum == ResourceStatus.NORMAL) {
                txtTitle.textColor = ThemeColors.parseColor("#444444")
                txtAuthor.textColor = ThemeColors.parseColor("#AcA29A")
                txtSubTitle.textColor = ThemeColors.parseColor("#B8B8B8")

                txtTag1.textColor = ThemeColors.parseColor("#8B572A")
                txtTag1.backgroundColor = ThemeColors.parseColor("#F6EEE7")

                txtTag2.textColor = ThemeColors.parseColor("#8B572A")
                txtTag2.backgroundColor = ThemeColors.parseColor("#F6EEE7")

                txtTag3.textColor = ThemeColors.parseColor("#8B572A")
                txtTag3.backgroundColor = ThemeColors.parseColor("#F6EEE7")

                imgIcon.setGrayscale(false)
                avatarIcon.setGrayscale(false)
            } else {
                txtTitle.textColor = ThemeColors.parseColor("#AAAAAA")
                txtAuthor.textColor = ThemeColors.parseColor("#AAAAAA")
                txtSubTitle.textColor = ThemeColors.parseColor("#CFCFCF")

                txtTag1.textColor = ThemeColors.parseColor("#EAEAEA")
                txtTag1.backgroundColor = ThemeColors.parseColor("#AAAAAA")

                txtTag2.textColor = ThemeColors.parseColor("#EAEAEA")
                txtTag2.backgroundColor = ThemeColors.parseColor("#AAAAAA")

                txtTag3.textColor = ThemeColors.parseColor("#EAEAEA")
                txtTag3.backgroundColor = ThemeColors.parseColor("#AAAAAA")

                imgIcon.setGrayscale()
                avatarIcon.setGrayscale()
            }
        }

    }
}
