/*
 * Shows a placeholder item with a drawable centred above a hint text, inside a layout that fills
 * its parent. The init block builds the views and stores the image and text views in lateinit
 * fields. imageRes and showHint write to those fields, so they only work after construction.
 * getPadding returns an empty Rect, so the item adds no padding.
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import app.ui.theme.ColorPalette
import app.ui.theme.TextSizes

class EmptyView (ctx: Context): BaseItemView<String>(ctx) {

    /**
     * The initial -1 is never sent to the view, because an initializer does not run the setter.
     * The view keeps the default drawable set in init until a value is assigned.
     */
    var imageRes = -1
        set(value) {
            field = value
            imageView.imageResource = value
        }

    override fun getPadding(): Rect = Rect(0,0,0,0)

    private lateinit var imageView: ImageView
    private lateinit var hintTextView: TextView

    fun showHint(errorMsg: String) {
        hintTextView.text = errorMsg
    }

    init {
        relativeLayout {
            // The params are created as wrap_content and then widened to match_parent, so the
            // wrapper fills its parent.
            layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                width = matchParent
                height = matchParent
            }

            verticalLayout {
                imageView {
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    imageResource = R.drawable.empty_images
                    // Stores the view for the imageRes setter.
                    imageView = this
                }

                // addText returns the TextView it builds, and showHint relies on this reference.
                hintTextView = addText {
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        // LayoutParams is not a View, so horizontalPadding resolves to the
                        // enclosing TextView and pads the text, not the params.
                        horizontalPadding = dip(25)
                        width = matchParent
                        topMargin = dip(30)
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                    // A multiplier of 1.5 adds half a line of space between wrapped lines.
                    setLineSpacing(0.0F, 1.5F)
                    textColor = ColorPalette.toColorInt("#333333")
                    textSize = TextSizes.mediumTextSize()
                }
            }.lparams {
                // Centres the image-and-text column inside the full-size wrapper.
                centerInParent()
            }
        }
    }
}
