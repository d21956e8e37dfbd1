/*
 * Shows one story album as a cell: a 93dp square cover with rounded corners above a title of up to
 * two lines. The init block reshapes the image and title views inherited from CommonItemView, and
 * the size overrides report a fixed width with wrapped height. bindData picks the largest
 * non-blank cover URL, loads it with Glide at a third of the screen width, and sets the title.
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.addClickEffect
import ai.ling.luka.app.extension.gone
import ai.ling.luka.app.extension.resizeImageUrlWidth
import ai.ling.luka.app.repo.entity.StoryAlbumEntity

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.Gravity
import android.widget.LinearLayout

import com.bumptech.glide.Glide

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.displayMetrics
import org.jetbrains.anko.margin
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

class StoryAlbumItemView(val ctx: Context) : CommonItemView<StoryAlbumEntity>(ctx) {

    init {
        subtitleNameView.gone()

        // The cast needs the image's layout params to already be LinearLayout.LayoutParams, or it
        // throws ClassCastException.
        imageView.layoutParams = (imageView.layoutParams as LinearLayout.LayoutParams).apply {
            width = imageView.dip(93)
            height = imageView.dip(93)
            margin = imageView.dip(4)
            bottomMargin = imageView.dip(8)
        }

        if (Build.VERSION.SDK_INT >= 21) {
            imageView.backgroundResource =  R.drawable.bg_round_5
        }

        addClickEffect(this)

        titleNameView.textColor = ResourceManager.color(AppColor.MAIN_CONTENT)
        titleNameView.textSize = TextSizes.titleSize()
        titleNameView.maxLines = 2
        titleNameView.gravity = Gravity.START or Gravity.TOP
    }

    /**
     * 101dp is the 93dp image plus its 4dp left and right margins.
     */
    override fun getItemWidth() = dip(101)

    override fun getTextWidth() = dip(93)

    override fun getItemHeight() = wrapContent

    override fun getBackgroundPadding(): Rect? = null

    override fun bindData(data: StoryAlbumEntity) {
        // Fall back from the large cover to the middle, then the small one
        var sizeEnough = data.cover_url_large
        // isNullOrBlank treats null and whitespace-only URLs alike; if all three are blank, the
        // small cover's value is passed on as is.
        if (sizeEnough.isNullOrBlank()) {
            sizeEnough = data.cover_url_middle
        }
        if (sizeEnough.isNullOrBlank()) {
            sizeEnough = data.cover_url_small
        }

        // On a 1080px-wide screen the URL asks for width 360; the image is center-cropped before
        // the 5dp corners are rounded.
        Glide.with(context)
            .load(sizeEnough?.resizeImageUrlWidth(context.displayMetrics.widthPixels / 3)?.toString())
            .placeholder(R.drawable.place_holder_story_album_cover)
            .bitmapTransform(
                com.bumptech.glide.load.resource.bitmap.CenterCrop(context),
                RoundedCornersTransformation(context, context.dip(5), 0)
            )
            .into(imageView)

        titleNameView.text = data.title
    }

}
