/*
 * Draws one reading-statistics tile for a FavBoardEntity: a cover image filling a fixed-size
 * frame, with a reading-time badge pinned to its bottom-end corner. The tile size is computed once
 * from the screen width and reused both for the frame's layout params and for the crop applied
 * when the image loads, so the bitmap is cut to the cell's size. The Glide request manager and the
 * date formatter are created lazily on first access.
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.addClickEffect
import ai.ling.lib.skel.utils.formatDuration
import ai.ling.luka.app.extension.styledTextView
import ai.ling.luka.app.repo.entity.FavBoardEntity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import java.text.SimpleDateFormat
import jp.wasabeef.glide.transformations.CropTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import jp.wasabeef.glide.transformations.GrayscaleTransformation
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor

class BookReadingStatisticsItemView(val ctx: Context) : BaseItemView<FavBoardEntity>(ctx) {

    /**
     * Splits the screen width into three columns after removing 14dp twice and 12dp twice; e.g. at
     * 3x density on a 1080px screen, (1080 - 84 - 72) / 3 = 308px.
     */
    private val itemWidthLazy = lazy {
        (resources.displayMetrics.widthPixels - dip(14)*2 - dip(12)*2) / 3
    }

    private val itemWidth: Int
        get() = itemWidthLazy.value

    private val imageLoaderLazy = lazy {
        Glide.with(ctx)
    }

    private val imageLoader: RequestManager
        get() = imageLoaderLazy.value

    private val timeFormatLazy = lazy {
        SimpleDateFormat()
    }

    private val timeFormat: SimpleDateFormat
        get() = timeFormatLazy.value

    private lateinit var image: ImageView
    private lateinit var readingDuration: TextView

    init {
        frameLayout {
            lparams {
                width = itemWidth
                // Height is 7/6 of the width with integer division, so a 308px-wide tile is 359px
                // tall.
                height = itemWidth * 7 / 6
            }
            addClickEffect(this)

            image = imageView {
                lparams {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }

            readingDuration = styledTextView {
                leftPadding = context.dip(8)
                rightPadding = context.dip(4)

                lparams {
                    height = context.dip(16)
                    gravity = Gravity.BOTTOM or Gravity.END
                    bottomMargin = context.dip(14)
                }

                setBackgroundResource(R.drawable.bg_book_reading_duration)
                TextSizes.captionSize().also {
                    textSize = it
                }
                textColor = Color.WHITE
                singleLine = true
            }
        }
    }

    override fun bindData(data: FavBoardEntity) {
        // Any status other than 1 adds a grayscale pass, so those tiles show the cover in gray;
        // both branches share the placeholder, the error image, the crop and the 6dp corner
        // rounding.
        val request = if (data.status != 1) {
            imageLoader.load(data.imageUrl)
                .placeholder(R.drawable.placeholder_reading_statistics)
                .error(R.drawable.placeholder_reading_statistics)
                .bitmapTransform(
                    CropTransformation(context, itemWidth, itemWidth * 7 / 6),
                    RoundedCornersTransformation(context, context.dip(6), 0),
                    GrayscaleTransformation(context)
                )

        } else {
            imageLoader.load(data.imageUrl)
                .placeholder(R.drawable.placeholder_reading_statistics)
                .error(R.drawable.placeholder_reading_statistics)
                .bitmapTransform(
                    CropTransformation(context, itemWidth, itemWidth * 7 / 6),
                    RoundedCornersTransformation(context, context.dip(6), 0)
                )
        }
        request.into(image)

        // formatDuration receives the stored duration multiplied by 1000, so a value of 90 is
        // passed as 90000.
        readingDuration.text = formatDuration(data.readingDuration * 1000)
    }

}
