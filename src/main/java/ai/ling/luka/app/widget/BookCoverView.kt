/*
 * Draws a book cover sized to a third of the screen width, with a soft drop shadow behind it and
 * shadow strips along its left and right edges. The init block builds the whole tree and creates
 * the Glide target that matches the image size. Assigning imgUrl then loads a rounded image into
 * that target, so imgUrl must only be assigned after construction.
 */
package ai.ling.luka.app.widget

import ai.ling.luka.app.R
import com.bumptech.glide.request.target.Target
import ai.ling.luka.app.extension.loadRoundedImageUrlInto
import ai.ling.luka.app.view.ShadowLayout
import ai.ling.luka.app.widget.glidetarget.glideImageTarget
import ai.ling.skel.utils.DisplayUtils
import app.ui.theme.ThemeColors
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.sameBottom
import org.jetbrains.anko.sameTop
import org.jetbrains.anko.wrapContent
import com.bumptech.glide.load.resource.drawable.GlideDrawable

class BookCoverView(ctx: Context) : RelativeLayout(ctx) {


  lateinit var imgIcon: ImageView
  /**
   * The initial empty value does not run the setter. Each later assignment calls the loader again,
   * with 4dp rounding on the right corners only, even when the same URL is assigned twice.
   */
  var imgUrl: String = ""
    set(value) {
      field = value
      imgIcon.loadRoundedImageUrlInto(field, dip(4), RoundedCornersTransformation.CornerType.RIGHT, imageTarget)
    }
  lateinit var imageTarget: Target<GlideDrawable>

  init {
    val displayMetrics = ctx.resources.displayMetrics
    // This is a third of the screen width after removing 26dp. For example, on a 1080px screen at
    // density 3, 26dp is 78px, and (1080 − 78) / 3 gives 334.
    val coverWidth = (displayMetrics.widthPixels - DisplayUtils.dpToPx(ctx, 26f)) / 3
    padding = 0
    relativeLayout {
      val screenWidth = coverWidth
      padding = 0
      // The shadow layout is added first, so the cover added after it draws on top. Its spacer
      // child defines how large the shadowed area is.
      customView<ShadowLayout> {
        shadowLeft = DisplayUtils.dpToPx(context, 6f)
        shadowRight = DisplayUtils.dpToPx(context, 6f)
        shadowTop = DisplayUtils.dpToPx(context, 6f)
        shadowBottom = DisplayUtils.dpToPx(context, 6f)
        blur = DisplayUtils.dpToPx(context, 6f)
        shadowColor = ThemeColors.instance.toColorInt("#33000000")
        padding = 0
        linearLayout {
          // With coverWidth 334 at density 3, the spacer is 334 wide and 340 − 18 = 322 tall,
          // slightly shorter than the cover image.
          layoutParams = LinearLayout.LayoutParams(screenWidth, (screenWidth - dip(20)) / 4 * 5 - dip(6))
        }
      }
      linearLayout {
        padding = 0
        id = View.generateViewId()
        relativeLayout {
          padding = 0
          imgIcon = imageView {
            id = generateViewId()
            scaleType = ImageView.ScaleType.CENTER_CROP
            backgroundResource = R.drawable.img_placeholder_book_cover
          }.lparams {
            width = screenWidth - dip(18)
            // Integer division truncates before the multiply. For example, (334 − 60) / 4 = 68,
            // and 68 × 5 = 340, giving roughly a 4:5 shape.
            height = (screenWidth - dip(20)) / 4 * 5
          }
          // The target is given the same width and height as the image's layout params, so the
          // loaded picture is sized to the view.
          imageTarget = imgIcon.glideImageTarget(screenWidth - dip(18), (screenWidth - dip(20)) / 4 * 5)
          imageView {
            scaleType = ImageView.ScaleType.FIT_XY
            imageResource = R.drawable.ic_book_cover_shadow_left
          }.lparams {
            marginStart = dip(2)
            // Aligning top and bottom with the image, plus the 2dp start margin, lays the left
            // shadow strip over the cover's left edge.
            sameTop(imgIcon)
            sameBottom(imgIcon)
            width = wrapContent
            height = (screenWidth - dip(20)) / 4 * 5
          }
        }.lparams {
          // Zero width with weight 1 lets the image container take whatever width remains after
          // the fixed 6dp right shadow strip.
          width = dip(0)
          weight = 1f
        }
        imageView {
          scaleType = ImageView.ScaleType.FIT_XY
          imageResource = R.drawable.ic_book_cover_shadow_right
        }.lparams {
          width = dip(6)
          height = (screenWidth - dip(20)) / 4 * 5
          gravity = Gravity.CENTER_VERTICAL
        }
      }.lparams {
        // Centering in the outer layout places the cover over the shadow layout that was added
        // before it.
        addRule(RelativeLayout.CENTER_IN_PARENT)
      }
    }

  }

}
