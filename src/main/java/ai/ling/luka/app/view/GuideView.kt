/*
 * Draws a guide bubble: a 280dp-wide background panel with an icon pinned to its bottom, a bold
 * title and the given content text laid out to the icon's right, and below the panel a target
 * image aligned to the end. The whole tree is built in init and stored in lateinit fields, which
 * the title setter and the public set methods later update. The panel's height is chosen once, at
 * construction, from AccountFeatures.isCompactMode, so changing the mode afterwards does not
 * resize an existing view.
 */
package ai.ling.luka.app.view

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.IconString
import ai.ling.luka.app.ResourceManager.ResourceManager
import app.ui.theme.ThemeColors as ColorConstants
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.addTextView
import ai.ling.luka.app.repo.config.AccountFeatures
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class GuideView(val ctx: Context, val textContent: String) : RelativeLayout(ctx) {

    val guideIcon = R.drawable.icon_guide_default
    var title = ""
        set(value) {
            // The initializer does not run this setter, so the title view first shows the
            // property's initial value, and only later assignments update it.
            field = value
            titleView.text = value
        }

    /**
     * Being lazy, the dip conversion runs on first access, which happens while init builds the
     * target image's layout params.
     */
    val targetMarginEnd by lazy { context.dip(7) }

    init {
        verticalLayout {
            relativeLayout {
                layoutParams = RelativeLayout.LayoutParams(
                    context.dip(280),
                    if (AccountFeatures.isCompactMode()) context.dip(106) else context.dip(155)
                )
                backgroundResource = R.drawable.bg_guide

                lukaImage = imageView {
                    // A generated id is needed because both text views are placed RIGHT_OF the
                    // icon through it.
                    id = View.generateViewId()
                    layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    }
                    setImageDrawable(ResourceManager.icon(IconString.BG_GUIDE_TIP))
                }
                titleView = addTextView(this, title) {
                    // The content view is placed BELOW this id, so the title must get its id
                    // before the content view is built.
                    id = View.generateViewId()
                    layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                        addRule(RelativeLayout.RIGHT_OF, lukaImage.id)
                    }
                    gravity = Gravity.START
                    textColor = ColorConstants.parseColor("#492606")
                    textSize = TextSizes.titleSize()
                    paint.isFakeBoldText = true
                }
                contentView = addTextView(this, textContent) {
                    layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                        addRule(RelativeLayout.RIGHT_OF, lukaImage.id)
                        addRule(RelativeLayout.BELOW, titleView.id)
                    }
                    textSize = TextSizes.contentSize()
                    gravity = Gravity.START
                    textColor = ColorConstants.parseColor("#492606")
                    setLineSpacing(0f, 1.2f)
                }
            }
            // No image is set here, so the target stays empty until setTargetImageRes or
            // setTargetImageDrawable is called.
            targetView = imageView {
                layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                    topMargin = context.dip(7)
                    // The end margin comes from targetMarginEnd (7dp), and END gravity puts the
                    // image at the end side of the vertical layout.
                    setMarginEnd(targetMarginEnd)
                    gravity = Gravity.END
                }
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
        }
    }

    private lateinit var lukaImage: ImageView
    private lateinit var titleView: TextView
    private lateinit var contentView: TextView
    private lateinit var targetView: ImageView

    fun setGuideIcon(value: Int) {
        // This replaces the ResourceManager drawable that init gave the icon.
        lukaImage.imageResource = value
    }

    fun setTargetImageRes(imageRes: Int) {
        targetView.imageResource = imageRes
    }

    fun setTargetImageDrawable(imageDrawable: Drawable) {
        targetView.setImageDrawable(imageDrawable)
    }
}
