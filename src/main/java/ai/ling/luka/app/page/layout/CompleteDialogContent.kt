/*
 * Builds the white body of a completion dialog inside the given ViewManager. It has a 30dp
 * tappable box in the top-right corner that holds a 14dp close icon, and a 270dp-wide centered
 * text showing the supplied content. As each view is created it is stored back into the
 * PreviewBookLayout passed in, so that layout can later reach the icon, the box and the text. The
 * box's clicks go to a CompleteDialogClickHandler built from the same layout.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.ImageView
import android.widget.RelativeLayout
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.below
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView

/**
 * Implementing (ViewManager) -> Unit lets an instance be passed wherever a view-building block for
 * a ViewManager is expected.
 */
private class CompleteDialogContent(private val layout: PreviewBookLayout, private val content: String) : (ViewManager) -> Unit {
    override fun invoke(viewManager: ViewManager) {
        viewManager.relativeLayout {
            val relative: _RelativeLayout = this
            backgroundColor = Color.WHITE
            val closeContainer = relative.relativeLayout {
                // A generated unique id is what RelativeLayout rules use to position other views
                // relative to this one.
                id = View.generateViewId()
                val closeIcon:ImageView = imageView {
                    id = View.generateViewId()
                    imageResource = R.drawable.shape_yellow_close
                }
                // The icon is pinned to the top-right of its 30dp box, so the tap area is larger
                // than the 14dp icon itself.
                closeIcon.layoutParams = RelativeLayout.LayoutParams(dip(14), dip(14)).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    addRule(RelativeLayout.ALIGN_PARENT_TOP)
                }
                layout.closeImage = closeIcon
                // The listener sits on the box rather than the icon, so a tap anywhere in the 30dp
                // area counts.
                setOnClickListener (CompleteDialogClickHandler(layout))

            }
            closeContainer.layoutParams = RelativeLayout.LayoutParams(dip(30), dip(30)).apply {
                rightMargin = dip(18)
                topMargin = dip(18)
                addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            }
            layout.completeDialog = closeContainer
            val contentText = relative.textView {
                id = View.generateViewId()
                textSize = 16f
                gravity = Gravity.CENTER
                textColor = Color.parseColor("#333333")
                text = content
            }
            contentText.layoutParams = RelativeLayout.LayoutParams(dip(270), ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT)
                // This reads layout.relativeImage at invoke time to place the text under that
                // view.
                below(layout.relativeImage)
                // The 46dp bottom margin leaves space between the text and the dialog's lower
                // edge.
                bottomMargin = dip(46)
            }
            layout.imageViewPager = contentText

        }

    }

}
