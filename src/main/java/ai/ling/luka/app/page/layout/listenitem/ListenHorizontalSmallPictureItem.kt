/*
 * Builds one homepage story section: a header row with a title and an optional "more" link, an
 * optional subtitle, and a horizontal list of small story covers. The outer views are built once
 * in init. bindData then creates a fresh ItemAdapter over recommendStoryList, hands it to
 * listItem, and wires a binder and a click listener, so cells are made by createBookItemView and
 * filled by bindSmallerBookItem. A tap on a cover goes to onHorizontalSmallPictureClick with the
 * story at that position, and a tap on the header row opens data.more and records an analytics
 * event. Each cover cell sizes itself from the screen width so three covers fit across, and it
 * grays its cover when the story status is not NORMAL.
 */
package ai.ling.luka.app.page.layout.listenitem

import adapter2.ItemAdapter
import adapter2.ItemViewHolder
import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.analysis.enum_.FeedType
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.extension.loadRoundedImageUrlInto
import ai.ling.luka.app.page.layout.FunctionClickListener
import ai.ling.luka.app.extension.setGrayscale
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.ResourceStatus
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.page.activity.MainActivity
import ai.ling.luka.app.page.startActivity
import ai.ling.luka.app.view.ShadowLayout
import ai.ling.luka.app.widget.glidetarget.glideImageTarget
import ai.ling.skel.utils.DisplayUtils
import analytics.AnalysisManager
import app.model.homepage.ListenHomepageEntity
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.target.Target
import app.ui.theme.ThemeColors
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * Story-list item (small pictures stacked horizontally)
 */

class ListenHorizontalSmallPictureItem(ctx: Context) : BaseItemView<ListenHomepageEntity>(ctx) {

    lateinit var txtTitle: TextView
    lateinit var txtMore: TextView
    lateinit var subTitle: TextView
    /**
     * Header row that holds the title and the "more" text; bindData replaces its click listener on
     * every bind.
     */
    lateinit var lLMore: RelativeLayout
    lateinit var listItem: ListenSmallerPictureListItem
    /**
     * Nullable only because it is assigned in bindData; each bind replaces it with a new adapter.
     */
    var adapter: ItemAdapter<Story>? = null

    /**
     * Defaults to a no-op, so cover taps do nothing until a caller assigns a handler.
     */
    var onHorizontalSmallPictureClick: (Story) -> Unit = {}

    init {
        verticalLayout {
            verticalLayout {

                relativeLayout {
                    lLMore = this

                    // Single-line and fixed at 275dp wide; txtMore is aligned to the right edge of
                    // the same row, and both are centered vertically.
                    txtTitle = addTextDefaults {
                        id = View.generateViewId()
                        textSize = 22F
                        textColor = ThemeColors.colorPrimary
                        singleLine = true
                        gravity = Gravity.LEFT
                    }.lparams(
                        width = dip(275),
                        height = wrapContent
                    ) {
                        centerVertically()
                    }

                    txtMore = addText("") {
                        textSize = 15F
                        textColor = ThemeColors.colorPrimary
                        // Puts the arrow drawable on the end side of the text; 0 means no drawable
                        // for start, top and bottom.
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.shape_go_next,
                            0
                        )
                        // Starts hidden and is shown only when bindData finds a non-empty more
                        // link.
                        hide()
                    }.lparams(
                        width = WRAP_CONTENT,
                        height = WRAP_CONTENT
                    ) {
                        alignParentRight()
                        centerVertically()
                    }
                }.lparams(
                    width = matchParent,
                    height = wrapContent
                ) {
                    bottomMargin = dip(6)
                }

                subTitle = addTextDefaults() {
                    textSize = 13F
                    textColor = ThemeColors.toColorInt("#888888")
                    singleLine = true
                    // Starts hidden and is shown only for a non-blank subtitle.
                    hide()
                }.lparams(
                    width = wrapContent,
                    height = wrapContent
                ) {

                }

            }.lparams(
                width = matchParent,
                height = wrapContent
            ) {
                // The 20dp side margins apply only to the header block; listItem is added below
                // it, outside these margins.
                rightMargin = dip(20)
                leftMargin = dip(20)
            }

            listItem = customView<ListenSmallerPictureListItem> {

            }.lparams(
                width = WRAP_CONTENT,
                height = WRAP_CONTENT
            ) {
                topMargin = dip(7)
            }
            bottomPadding = dip(30)
            // The section sets its own width to screenWidth instead of matching its parent.
            lparams(
                width = screenWidth,
                height = wrapContent
            )
        }
    }

    private fun bindSmallerBookItem(holder: ItemViewHolder, position: Int, viewType: Int, data: Story) {
        // The cast holds because createBookItemView is the only cell factory given to this
        // adapter, whatever the viewType.
        val itemView = holder.itemView as ListenSmallerDalteNixItemView
        itemView.bindData(data)
    }

    /**
     * viewType is ignored, so there is a single kind of cell.
     */
    private fun createBookItemView(viewType: Int): View {
        return ListenSmallerDalteNixItemView(context)
    }

    override fun bindData(data: ListenHomepageEntity) {

        // A new adapter on every bind, so rebinding with another entity drops the old list and its
        // listeners.
        adapter = ItemAdapter(data.recommendStoryList, ::createBookItemView)
        listItem.setAdapter(adapter!!)
        adapter!!.setItemBinder { holder, position, viewType, item ->
            bindSmallerBookItem(holder, position, viewType, item)
        }
        adapter!!.setOnItemClickListener(object : ItemAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, viewType: Int, position: Int) {
                // Position indexes the same recommendStoryList that was handed to the adapter,
                // taken from the data captured by this bind.
                onHorizontalSmallPictureClick(data.recommendStoryList[position])
            }
        })

        //section title
        if (!data.title.isBlank()) {
            // isBlank treats a whitespace-only title such as "  " as absent and hides the view.
            txtTitle.text = data.title
            txtTitle.show()
        } else {
            txtTitle.hide()
        }

        //sub title
        if (!data.subTitle.isBlank()) {
            subTitle.text = data.subTitle
            subTitle.show()
        } else {
            subTitle.hide()
        }

        //more
        if (data.more.isNotEmpty()) {
            // This check uses isNotEmpty instead of isBlank, so a whitespace-only link still shows
            // the arrow and enables the click.
            txtMore.show()
            lLMore.setOnClickListener(FunctionClickListener {
                run {
                    (context as? MainActivity)
                        ?.let {
                            startActivity(
                                it, data.more
                            )
                        }

                    // Runs after the navigation attempt, whether or not an activity was started,
                    // and records the section fields and the more link under these keys.
                    AnalysisManager.track(
                        AnalysisEventPool2.HomeFeedMorePageAction,
                        AnalysisManager.enterTypeKey to FeedType.STORY_HOME.type,
                        AnalysisManager.albumIdKey to data.sectionSubTitle,
                        AnalysisManager.getModelIdKey to data.sectionTitle,
                        AnalysisManager.getModelLinkKey to data.more,
                        AnalysisManager.audioNameBeforeKey to data.containerId,
                        AnalysisManager.audioNameAfterKey to data.containerName
                    )
                }
            })
        } else {
            txtMore.hide()
            // Replacing the listener with an empty one stops a reused view, rebound without a
            // link, from opening the previous section's link.
            lLMore.setOnClickListener(FunctionClickListener {

            })
        }
    }

    /**
     * One story cell, with a shadowed square cover above a title of up to two lines.
     */
    class ListenSmallerDalteNixItemView(val ctx: Context) : BaseItemView<Story>(ctx) {
        private lateinit var imgIcon: ImageView
        private lateinit var imageTarget: Target<GlideDrawable>
        private lateinit var txtTitle: TextView

        init {
            verticalLayout {
                // The cell is one cover width plus 14dp, which is the 7dp shadow on each side. On
                // a 1080px-wide screen at density 3, 66dp is 198px, so the cover is (1080−198)/3 =
                // 294px and the cell is 294+42 = 336px.
                lparams(
                    ((screenWidth - DisplayUtils.dipToPx(context, 66F)) / 3) + dip(14),
                    wrapContent
                )
                backgroundColor = ThemeColors.colorSecondary
                val cornerRadius = 4

                // Eight values give the x and y radius for each of the four corners, all 4dp here.
                val roundRadius = floatArrayOf(
                    dip(cornerRadius).toFloat(), dip(cornerRadius).toFloat(),
                    dip(cornerRadius).toFloat(), dip(cornerRadius).toFloat(),
                    dip(cornerRadius).toFloat(),
                    dip(cornerRadius).toFloat(), dip(cornerRadius).toFloat(),
                    dip(cornerRadius).toFloat()
                )

                // With null inset and inner radii, the shape is a full rounded rectangle, and the
                // STROKE paint draws only a 1dp #EEEEEE outline.
                val shape = RoundRectShape(roundRadius, null, null)
                val shapeDrawable = ShapeDrawable(shape)
                shapeDrawable.paint.apply {
                    strokeWidth = dip(1).toFloat()
                    style = Paint.Style.STROKE
                    isAntiAlias = true
                    color = ThemeColors.toColorInt("#EEEEEE")
                }
                customView<ShadowLayout> {
                    shadowLeft = dip(7)
                    shadowRight = dip(7)
                    shadowTop = dip(7)
                    shadowBottom = dip(7)
                    blur = dip(7)
                    shadowColor = ThemeColors.toColorInt("#33000000")

                    imgIcon = customView<ImageView> {
                        imgIcon = this
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        backgroundDrawable = shapeDrawable
                        // This is set after backgroundDrawable, so the resource replaces the
                        // stroked shape as the background.
                        backgroundResource = R.drawable.shape_book_cover_bg
                        // The 1dp padding keeps the image inside the edge of the background.
                        padding = dip(1)
                        lparams(
                            width = (screenWidth - DisplayUtils.dipToPx(context, 66F)) / 3,
                            height = (screenWidth - DisplayUtils.dipToPx(context, 66F)) / 3
                        ) {
                            // Created once at the cover's pixel size, and every bindData loads
                            // into this same target.
                            imageTarget = glideImageTarget(imgIcon, width, height)
                        }
                    }
                }

                txtTitle = addTextDefaults() {
                    gravity = Gravity.START
                    textSize = 13F
                    textColor = ThemeColors.toColorInt("#222222")
                    maxLines = 2
                    setLineSpacing(dip(2).toFloat(), 1.1f)
                }.lparams(
                    width = matchParent,
                    height = wrapContent
                ) {
                    topMargin = dip(1)
                    horizontalMargin = dip(7)
                }
            }
        }

        /**
         * Both branches set the same title color; only the cover's grayscale depends on the
         * status.
         */
        private fun setOnShelfStatusColor(status: ResourceStatus) {
            if (status == ResourceStatus.NORMAL) {
                txtTitle.textColor = ThemeColors.toColorInt("#222222")
                imgIcon.setGrayscale(false)
            } else {
                txtTitle.textColor = ThemeColors.toColorInt("#222222")
                imgIcon.setGrayscale()
            }
        }

        override fun bindData(data: Story) {
            txtTitle.text = data.storyName
            // Loads the cover with a 4dp corner radius, the same as the border shape, into the
            // shared imageTarget.
            imgIcon.loadRoundedImageUrlInto(
                data.coverUrl,
                ctx.dip(4),
                target = imageTarget
            )
            // Applied after the load request, so the grayscale state follows the status of the
            // story bound last.
            setOnShelfStatusColor(data.status)
        }
    }
}
