/*
 * Builds one grid cell that shows a story's cover image above its title. The cover is a square
 * sized to a third of the screen width after 66dp are taken off. It shows a default drawable until
 * bind loads the story's cover URL with rounded corners and sets the story name as the title.
 */
package ai.ling.luka.app.widget

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.model.entity.ui.Story
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.jetbrains.anko.below
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.px2dip
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.sameLeft
import org.jetbrains.anko.sameRight
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class ListenAlbumCollectonAdapteritem(context: Context) : BaseItemView<Story>(context) {

    /**
     * Both fields are assigned in init, and bind reaches them with safe calls.
     */
    private var coverImage: ImageView ?= null
    private var titleView: TextView ?= null

    // width in dp of one of three columns, after 66dp taken off the screen width
    private var itemWidth = (px2dip(context.resources.displayMetrics.widthPixels) - 66) / 3

    init {
        relativeLayout {
            lparams {
                width = matchParent
                height = wrapContent
            }
            coverImage = imageView {
                id = View.generateViewId()
                // The default cover stays visible until loadRoundedImageUrl replaces it.
                imageResource = R.drawable.ic_content_default_cover
                scaleType = ImageView.ScaleType.FIT_XY
            }.lparams {
                // Width and height are equal, so the cover is square. toInt drops the fractional
                // dp. For example, a 411dp-wide screen gives (411 - 66) / 3 = 115dp.
                width = dip(itemWidth.toInt())
                height = dip(itemWidth.toInt())
                centerHorizontally()
            }
            titleView = textView {
                id = View.generateViewId()
                // Long story names wrap to two lines at most, then end in an ellipsis.
                maxLines = 2
                textSize = 13f
                textColor = Color.parseColor("#333333")
                ellipsize = TextUtils.TruncateAt.END
                gravity = Gravity.START
            }.lparams {
                width = matchParent
                topMargin = dip(8)
                // coverImage was assigned just above, so the !! cannot fail here. Its generated id
                // is what these rules refer to.
                below(coverImage!!)
                sameLeft(coverImage!!)
                // sameLeft and sameRight limit the title to the cover's width, even though the
                // width is set to matchParent.
                sameRight(coverImage!!)
            }
        }
    }

    override fun bind(data: Story) {
        // All four corners are rounded, with a radius argument of 8.
        coverImage?.loadRoundedImageUrl(data.coverUrl, 8, RoundedCornersTransformation.CornerType.ALL)
        titleView?.text = data.storyName
    }
}
