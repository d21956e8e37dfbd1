/*
 * Builds a story album card: a vertical column holding a shadowed square cover image above a name
 * of up to two lines. init builds the layout once and captures the cover view, the name view and a
 * Glide target sized to the cover. bind then loads the album's cover URL into that target with 4dp
 * rounded corners and sets the name text. Every size comes from the screen width, so cards of the
 * same type line up in width.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.extension.loadRoundedImageUrlInto
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.model.entity.ui.StoryAlbum
import ai.ling.luka.app.view.ShadowLayout
import ai.ling.luka.app.widget.glidetarget.glideImageTarget
import ai.ling.skel.utils.DisplayUtils
import app.ui.theme.ThemeColors
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.padding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

class StoryItemView(context: Context): BaseItemView<StoryAlbum>(context) {
    private lateinit var imgCover: ImageView
    private lateinit var txtName: TextView
    /**
     * This target is created once in init with the cover's exact size, and every bind loads
     * through it.
     */
    private lateinit var imageTarget: Target<GlideDrawable>

    init {
        linearLayout {
            orientation = LinearLayout.VERTICAL

            // The column is a third of (screen width minus 66dp), plus 14dp for the 7dp shadow on
            // each side. For example, on a 360dp screen at density 1 this is (360-66)/3+14 = 98+14
            // = 112dp, using integer division.
            layoutParams = android.widget.LinearLayout.LayoutParams((screenWidth - dip(66)) / 3 + dip(14), wrapContent)

            customView<ShadowLayout> {
                shadowLeft = dip(7)
                shadowRight = dip(7)
                shadowTop = dip(7)
                shadowBottom = dip(7)
                blur = dip(7)
                shadowColor = ThemeColors.parseColor("#33000000")

                imgCover = customView<ImageView> {
                    // imgCover is assigned inside the block, before customView returns, because
                    // the glideImageTarget call below reads it. Without this line the lateinit
                    // would still be uninitialised there.
                    imgCover = this
                    // The cover is square, with each side (screen width minus 66dp)/3, which is
                    // 98px on a 360px screen at density 1. It is the card width without the 14dp
                    // shadow allowance.
                    val layoutParams = android.widget.LinearLayout.LayoutParams((screenWidth - DisplayUtils.dp2px(context, 66f)) / 3, (screenWidth - DisplayUtils.dp2px(context, 66f)) / 3)
                    // The target is given the same width and height as the view, so Glide loads
                    // the image at the cover's size.
                    imageTarget = glideImageTarget(imgCover, layoutParams.width, layoutParams.height)
                    this.layoutParams = layoutParams
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    backgroundResource = R.drawable.shape_corner_2dp_white_stroke_1dp
                    padding = dip(1)
                }
            }
            txtName = addTextDefaults {
                layoutParams = android.widget.LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                    topMargin = dip(1)
                    horizontalMargin = dip(7)
                }

                gravity = Gravity.START
                textSize = 13f
                // Long names wrap to at most two lines under the cover.
                maxLines = 2
                textColor = ThemeColors.parseColor("#333333")
            }
        }
    }

    override fun bind(data: StoryAlbum) {
        // Each bind starts a new load into the shared target, so a reused card shows the newly
        // bound album's cover.
        imgCover.loadRoundedImageUrlInto(data.coverUrl, radius = dip(4), target = imageTarget)
        txtName.text = data.name
    }
}
