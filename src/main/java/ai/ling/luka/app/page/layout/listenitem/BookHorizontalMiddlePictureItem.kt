/*
 * Builds a home-feed section that shows a title, an optional subtitle, an optional "more" arrow
 * and a horizontal row of book covers. The outer view builds its layout once in init. Then
 * bindData makes a new ItemAdapter over recommendStoryList and shows or hides each header text
 * based on the entity. Each cell is the nested item view, which draws a shadowed cover and a title
 * and grays the cover when the story's status isn't NORMAL. A story tap goes to
 * onHorizontalBookSmallPictureClick; a header tap opens data.more and tracks an analytics event.
 */
package ai.ling.luka.app.page.layout.listenitem

import ai.ling.luka.app.R
import com.bumptech.glide.request.target.Target
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadRoundedImageUrlInto
import ai.ling.luka.app.extension.setGrayscale
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.ResourceStatus
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.page.startActivity
import ai.ling.luka.app.page.activity.MainActivity
import ai.ling.luka.app.view.ShadowLayout
import ai.ling.luka.app.widget.glidetarget.glideImageTarget
import ai.ling.skel.utils.DisplayUtils
import analytics.AnalysisManager
import app.model.homepage.ListenHomepageEntity
import app.ui.theme.ThemeColors
import adapter2.ItemAdapter
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.sameBottom
import org.jetbrains.anko.sameTop
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import com.bumptech.glide.load.resource.drawable.GlideDrawable

class BookHorizontalMiddlePictureItem(ctx: Context) :  BaseItemView<ListenHomepageEntity>(ctx) {
    lateinit var txtTitle: TextView
    lateinit var subTitle: TextView
    lateinit var txtMore: TextView
    /**
     * Horizontal list container; each bindData call hands it the newly built adapter.
     */
    lateinit var listItem: ListenHorizontalDalteNixSmallerPictureListItem
    /**
     * The whole header row (title plus more text) is the click target for the more link, not just
     * the arrow text.
     */
    lateinit var lLMore: RelativeLayout
    var adapter: ItemAdapter<Story>? = null

    /**
     * Read when a click happens, not captured at bind time, so reassigning it after bindData still
     * takes effect.
     */
    var onHorizontalBookSmallPictureClick: (Story) -> Unit = {}

    init {
        verticalLayout {
            // Full screen width; only the inner header container gets 20dp side margins, so the
            // cover list below runs edge to edge.
            lparams(width = screenWidth, height = wrapContent)
            verticalLayout {
                lparams(width = matchParent, height = wrapContent) {
                    rightMargin = dip(20)
                    leftMargin = dip(20)
                }
                relativeLayout {
                    txtTitle = addTextDefaults {
                        id = View.generateViewId()
                        textSize = 22f
                        textColor = ThemeColors.colorPrimary
                        setSingleLine()
                        gravity = Gravity.LEFT
                    }.lparams(width = dip(275), height = wrapContent) {
                        centerVertically()
                    }

                    txtMore = addText("") {
                        textSize = 15f
                        textColor = ThemeColors.colorPrimary
                        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_more, 0)
                        // Stays hidden until bindData finds a non-empty more value.
                        hide()
                    }.lparams(width = wrapContent, height = wrapContent) {
                        alignParentRight()
                        centerVertically()
                    }
                }.lparams(width = matchParent, height = wrapContent) {
                    bottomMargin = dip(6)
                }.also { lLMore = it }
                subTitle = addTextDefaults {
                    textSize = 13f
                    textColor = ThemeColors.toColorInt("#2F80ED")
                    setSingleLine()
                    hide()
                }.lparams(wrapContent, wrapContent)
            }

            listItem = customView<ListenHorizontalDalteNixSmallerPictureListItem> {}.lparams(wrapContent, wrapContent) {
                topMargin = dip(14)
                bottomMargin = dip(30)
            }
        }
    }

    override fun bindData(data: ListenHomepageEntity) {
        // A fresh adapter replaces any earlier one on every bind; the binder casts itemView, which
        // holds because the factory only creates ListenSmallerDalteNixItemView.
        adapter = ItemAdapter<Story>(data.recommendStoryList) { _ ->
            ListenSmallerDalteNixItemView(context)
        }.apply {
            listItem.setAdapter(this)
            setItemBinder { holder, _, position, _ ->
                (holder.itemView as ListenSmallerDalteNixItemView).bindData(data.recommendStoryList[position])
                // Registered from inside the binder, so it is set again each time a row binds; the
                // lookup uses the list captured by this bindData call.
                setOnItemClickListener { _, _, pos ->
                    onHorizontalBookSmallPictureClick(data.recommendStoryList[pos])
                }
            }
        }

        // Only an empty title is hidden; a whitespace-only title still shows, unlike the subtitle
        // check below.
        if (data.title.count() > 0) {
            txtTitle.show()
            txtTitle.text = data.title
        } else {
            txtTitle.hide()
        }

        // isBlank also hides a subtitle made only of spaces.
        if (!data.subTitle.isBlank()) {
            subTitle.text = data.subTitle
            subTitle.show()
        } else {
            subTitle.hide()
        }

        if (data.more.count() > 0) {
            txtMore.show()
            // If the context isn't a MainActivity, no page opens but the analytics event is still
            // tracked.
            lLMore.setOnClickListener(ForwardingHandleListener {
                (context as? MainActivity)?.startActivity(data.more)
                AnalysisManager.trackEvent(
                    AnalysisEventPool2.HomeFeedMorePageAction,
                )
            })
        } else {
            txtMore.hide()
            // An empty listener overwrites any handler from an earlier bind, so a reused view
            // can't open a previous entry's more page.
            lLMore.setOnClickListener(ForwardingHandleListener {})
        }

    }

    class ListenSmallerDalteNixItemView(val ctx: Context) : BaseItemView<Story>(ctx) {
        private lateinit var imgIcon: ImageView
        private lateinit var txtTitle: TextView
        /**
         * Built once in init from the cover's size and reused by every bindData load.
         */
        private lateinit var imageTarget: Target<GlideDrawable>

        init {
            verticalLayout {

                // Cell width is a third of the screen minus 26dp; e.g. 1080px at density 3 gives
                // (1080 - 78) / 3 = 334.
                val w = (screenWidth - DisplayUtils.dp2px(context, 26f)) / 3
                lparams(w, wrapContent)
                relativeLayout {
                    customView<ShadowLayout> {
                        shadowLeft = DisplayUtils.dp2px(context, 6f)
                        shadowRight = DisplayUtils.dp2px(context, 6f)
                        shadowTop = DisplayUtils.dp2px(context, 6f)
                        shadowBottom = DisplayUtils.dp2px(context, 6f)
                        blur = DisplayUtils.dp2px(context, 6f)
                        shadowColor = ThemeColors.toColorInt("#33000000")

                        linearLayout {
                            // Shadow block height is the cover height minus 6dp; integer division
                            // truncates. With w = 334 and 3x density: (334 - 60) / 4 = 68, times 5
                            // = 340, minus 18 = 322.
                            lparams(width = w, height = (((w) - dip(20))  / 4 * 5) - dip(6))
                        }
                    }

                    linearLayout {
                        id = View.generateViewId()
                        relativeLayout {
                            // cover height keeps a 4:5 ratio to the cover width
                            imgIcon = customView<ImageView> {
                                // Assigned inside the block as well, so imgIcon is already set
                                // when the lparams block below passes it to glideImageTarget.
                                imgIcon = this
                                id = View.generateViewId()
                                scaleType = ImageView.ScaleType.CENTER_CROP
                                backgroundResource = R.drawable.img_placeholder_book_cover
                            }.lparams(
                                width = (w - dip(18)),
                                height = (((w) - dip(20))  / 4 * 5)
                            ) {
                                // width and height here are the layout-param values just set, so
                                // the target loads images at the cover's laid-out size.
                                imageTarget = glideImageTarget(
                                    imgIcon,
                                    width,
                                    height,
                                )
                            }

                            imageView {
                                scaleType = ImageView.ScaleType.FIT_XY
                                imageResource = R.drawable.ic_book_cover_shadow_left
                            }.lparams(width = wrapContent, height = wrapContent) {
                                marginStart = dip(2)
                                // Pinning to imgIcon's top and bottom makes the left shadow strip
                                // match the cover's height.
                                sameTop(imgIcon)
                                sameBottom(imgIcon)
                                width = wrapContent
                                height = (((w) - dip(20))  / 4 * 5)
                            }
                        }.lparams(width = wrapContent, height = wrapContent) {
                            // Zero width with weight 1 gives the cover container all the row width
                            // left after the 6dp right shadow strip.
                            width = dip(0)
                            weight = 1f
                        }

                        imageView {
                            scaleType = ImageView.ScaleType.FIT_XY
                            imageResource = R.drawable.ic_book_cover_shadow_right
                        }.lparams(width = wrapContent, height = wrapContent) {
                            width = dip(6)
                            height = (((w) - dip(20))  / 4 * 5)
                            gravity = Gravity.CENTER_VERTICAL
                        }

                    }.lparams(width = wrapContent, height = wrapContent) {
                        centerInParent()
                    }

                }

                txtTitle = addTextDefaults {
                    gravity = Gravity.START
                    textSize = 13f
                    textColor = ThemeColors.toColorInt("#222222")
                    setSingleLine()
                }.lparams(width = matchParent, height = wrapContent) {
                    topMargin = dip(5)
                    horizontalMargin = dip(6)
                }

            }
        }

        /**
         * Any status other than NORMAL grays the cover; the title color is the same in both
         * branches.
         */
        private fun setOnShelfStatusColor(statusEnum: ResourceStatus) {

            if (statusEnum == ResourceStatus.NORMAL) {
                // Turning grayscale off explicitly matters because cells are reused, and an
                // earlier story may have left the cover gray.
                imgIcon.setGrayscale(false)
                txtTitle.textColor = ThemeColors.toColorInt("#222222")
            } else {
                imgIcon.setGrayscale()
                txtTitle.textColor = ThemeColors.toColorInt("#222222")
            }

        }

        override fun bindData(data: Story) {
            txtTitle.text = data.storyName
            // Only the right corners get a 4dp rounding; the image loads through the shared
            // imageTarget instead of straight into the view.
            imgIcon.loadRoundedImageUrlInto(
                data.coverUrl,
                dip(4),
                RoundedCornersTransformation.CornerType.RIGHT,
                imageTarget,
            )
            // Runs after the image load is started, so the grayscale state matches this story and
            // not the cell's previous one.
            setOnShelfStatusColor(data.status)

        }
    }
}
