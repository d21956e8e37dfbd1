/*
 * Styles a TextView as a rounded, gradient-filled button anchored at the parent's end edge and
 * wires its clicks to PlayAlbumClickAction.
 */
package ai.ling.luka.app.page.fragment

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors

    class PlayAlbumTextStyler(private val relativeLayout: _RelativeLayout, private val fragment: StoryAlbumContainerFragment) : ((TextView) -> Unit) {
        override fun invoke(textView: TextView) {
            // A generated id lets sibling views in the RelativeLayout position themselves against
            // this one.
            textView.id = View.generateViewId()

            textView.layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                centerVertically()
                // The fixed 26dp height replaces wrapContent; the 13dp corner radius below is half
                // of it, so both ends are fully rounded.
                height = textView.dip(26)
                alignParentEnd()
            }

            textView.horizontalPadding = textView.dip(9)
            textView.textColor = ThemeColors.textColorPrimary
            textView.textSize = 14f

            textView.backgroundDrawable = GradientDrawable().apply {
                // Two colours given to GradientDrawable fill the background with a linear gradient
                // between them.
                colors = intArrayOf(ThemeColors.parseColor("#5AA0FF"), ThemeColors.parseColor("#2F80ED"))
                cornerRadius = textView.dip(13).toFloat()
            }
            textView.setOnClickListener(PlayAlbumClickAction(fragment))
        }
    }
