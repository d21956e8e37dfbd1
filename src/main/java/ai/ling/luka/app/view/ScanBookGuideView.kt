/*
 * Builds a fixed-width guide card in code: a 252dp-wide vertical column with a 94dp-tall top band
 * and a square target image below it. The top band shows a tip background image with the given
 * message drawn over its right-hand part. The target image is aligned to the end edge. All
 * children are created in init through Anko builders, and the three lateinit views are assigned
 * there. That means setTargetImageDrawable can swap the target image any time after the
 * constructor returns.
 */
package ai.ling.luka.app.view

import ai.ling.luka.app.ResourceManager.IconString
import ai.ling.luka.app.ResourceManager.ResourceManager
import app.ui.theme.ThemeColors as ColorConstants
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.styledTextView
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout

class ScanBookGuideView(val ctx: Context, val textContent: String): RelativeLayout(ctx) {
    /**
     * Lazily converts 7dp to pixels through the context. It is first read inside init, while
     * targetView's layout params are built.
     */
    private val targetMarginEnd: Int by lazy { context.dip(7) }
    private lateinit var targetView: ImageView
    private lateinit var messageView: TextView
    private lateinit var tipIcon: ImageView
    init {
        verticalLayout {
            lparams {
                width = dip(252)
            }

            relativeLayout {
                lparams {
                    width = matchParent
                    height = dip(94)
                }

                tipIcon = imageView {
                    lparams {
                        width = matchParent
                        height = matchParent
                    }

                    setImageDrawable(ResourceManager.icon(IconString.BG_GUIDE_TIP))
                }

                // The message is laid over the tip background. The 252dp column minus the 95dp
                // start and 12dp end margins leaves 145dp, which matches maxWidth below. Text
                // longer than two lines is cut off.
                messageView = styledTextView(textContent) {
                    lparams {
                        marginStart = dip(95)
                        topMargin = dip(20)
                        marginEnd = dip(12)
                    }

                    textSize = TextSizes.normal()
                    gravity = Gravity.START
                    textColor = ColorConstants.parseColor("#492506")
                    maxWidth = dip(145)
                    maxLines = 2

                    setLineSpacing(0f, 1.2f)
                }
            }

            targetView = imageView {
                lparams {
                    width = dip(78)
                    // This reads the width set on the line above, so the target becomes a 78dp
                    // square in pixels.
                    height = width
                    topMargin = dip(7)
                    marginEnd = targetMarginEnd
                    gravity = Gravity.END
                }

                scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
        }
    }

    /**
     * Only swaps the drawable. CENTER_INSIDE scaling shrinks a larger image to fit the 78dp square
     * and never enlarges a smaller one.
     */
    fun setTargetImageDrawable(imageDrawable: Drawable) {
        targetView.setImageDrawable(imageDrawable)
    }
}
