/*
 * Builds a 145dp album header with Anko: a light background strip under a 1dp separator line, a
 * 93dp cover box on the left holding the cover image, a bottom gradient shadow and a favourite
 * button, and title and author text to its right. bindData loads the cover image through Glide,
 * and bindAlbum calls it before setting the text and recording the album name. Every lateinit view
 * is assigned inside init, so bind calls made after construction find them ready.
 */
package ai.ling.luka.app.view

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.base.BaseItemView
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.addClickEffect
import ai.ling.luka.app.extension.textView
import ai.ling.luka.app.repo.entity.StoryAlbumEntity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentLeft
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.alignParentTop
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.view

class StoryAlbumHeader(ctx: Context) : BaseItemView<StoryAlbumEntity>(ctx) {

    private lateinit var rlCover: RelativeLayout
    private lateinit var ivCover: ImageView
    private lateinit var title: TextView
    private lateinit var author: TextView
    /**
     * Assigned once during init to the button inside the cover box; it is public so callers can
     * reach the button directly.
     */
    var favButton: ImageButton? = null

    /**
     * The click lambda reads this property on each click, so a handler assigned after construction
     * replaces the default no-op.
     */
    var onFavClick: () -> Unit = {}

    /**
     * Only bindAlbum writes this, copying the bound album's title, so it keeps its initial value
     * until bindAlbum runs.
     */
    var albumName = ""
        private set

    init {
        relativeLayout {
            lparams {
                width = matchParent
                height = dip(145)
            }
            relativeLayout {
                id = View.generateViewId()
                backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                lparams {
                    width = matchParent
                    height = dip(145)
                    // The strip is as tall as its parent and pinned to the bottom, so it fills the
                    // header; the separator is pinned to its top edge.
                    alignParentBottom()
                }

                view {
                    backgroundColor = ResourceManager.color(AppColor.SEPARATE_LINE)
                }.lparams {
                    width = matchParent
                    height = dip(1)
                    alignParentTop()
                }
            }

            rlCover = relativeLayout {
                // The generated id lets the title and author views position themselves with
                // rightOf this box.
                id = View.generateViewId()
                lparams {
                    width = dip(93)
                    height = dip(93)
                    alignParentTop()
                    alignParentLeft()
                    leftMargin = dip(16)
                    topMargin = dip(24)
                }
                // The rounded background drawable and its outline clip are only set on Lollipop
                // and later; older versions keep no background here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    backgroundResource = R.drawable.bg_round_5
                    clipToOutline = true
                }
                // Fills the cover box. Corners are rounded twice: by the box's outline clip on
                // newer versions and by the Glide transformation in bindData.
                ivCover = imageView() {
                    lparams {
                        width = matchParent
                        height = matchParent
                    }
                }
                // A 25dp gradient strip along the cover's bottom edge, placed before the favourite
                // button so the button is drawn above it.
                view {
                    lparams {
                        width = matchParent
                        height = dip(25)
                        alignParentBottom()
                    }
                    backgroundResource = R.drawable.bg_gradient_shadow
                }.also { addClickEffect(it) }

                // Sits in the cover's bottom-right corner, 9dp from the right edge, over the
                // gradient strip.
                favButton = imageButton {
                    id = View.generateViewId()
                    lparams {
                        width = dip(25)
                        height = dip(25)
                        alignParentBottom()
                        alignParentRight()
                        rightMargin = dip(9)
                    }
                    backgroundColor = Color.TRANSPARENT
                    imageResource = R.drawable.album_fav_button
                    onClick {
                        onFavClick()
                    }
                    addClickEffect(this)
                }
            }

            title = textView {
                // The author view is placed with below(title.id), so this id must be set before
                // the author view is built.
                id = View.generateViewId()
                lparams {
                    width = matchParent
                    alignParentTop()
                    alignParentRight()
                    rightOf(rlCover.id)
                    // The title starts 58dp from the top and 21dp right of the cover box, and the
                    // right margin keeps text 12dp off the edge.
                    topMargin = dip(58)
                    leftMargin = dip(21)
                    rightMargin = dip(12)
                }
                textSize = TextSizes.primary
                textColor = ResourceManager.color(AppColor.MAIN_CONTENT)
                maxLines = 2
                gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            }

            // No id is given here because no other view is positioned relative to the author line.
            author = textView {
                lparams {
                    width = matchParent
                    below(title.id)
                    rightOf(rlCover.id)
                    alignParentRight()
                    topMargin = dip(19)
                    leftMargin = dip(21)
                    rightMargin = dip(12)
                }
                textSize = TextSizes.secondary
                textColor = ResourceManager.color(AppColor.MAIN_CONTENT_GRAY)
                singleLine = true
                gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            }
        }
    }

    /**
     * Returns an all-zero Rect so the base item view adds no padding around this header.
     */
    override fun getItemPadding(): Rect? = Rect(0, 0, 0, 0)

    override fun bindData(data: StoryAlbumEntity) {
        // Falls back to the smaller cover sizes when the larger URL is blank
        data.cover_url_large.let {
            // Example: if large is blank, middle is null and small is "s", then url is null and
            // cover becomes "s"; cover may still be null or blank when all three are.
            val url =
                if (it.isNullOrBlank()) {
                    data.cover_url_middle
                } else {
                    it
                }
            val cover =
                if (url.isNullOrBlank()) {
                    data.cover_url_small
                } else {
                    url
                }


            // The placeholder shows while the image loads. CenterCrop fills the square first, then
            // the image gets corners of dip(6) radius with zero margin.
            Glide.with(context).load(cover)
                .placeholder(R.drawable.place_holder_story_album_cover)
                .bitmapTransform(
                    CenterCrop(context),
                    RoundedCornersTransformation(context, dip(6), 0)
                ).into(ivCover)

        }
    }

    /**
     * Calls bindData first for the cover image, then sets the title and author text.
     */
    fun bindAlbum(data: StoryAlbumEntity, position: Int) {
        bindData(data)

        title.text = data.title
        // The author name goes into a string resource as its format argument, not set as raw text.
        author.text = context.getString(R.string.story_album_hint_author, data.author)
        // Keeps the title available to callers after binding through the read-only albumName
        // property.
        albumName = data.title
    }

}
