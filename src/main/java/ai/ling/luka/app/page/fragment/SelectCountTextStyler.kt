/*
 * Styles a TextView as a 15sp label sitting right of the fragment's cbSelectButton, vertically
 * centred, with a generated id.
 */
package ai.ling.luka.app.page.fragment

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dip
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors

    class SelectCountTextStyler(private val relativeLayout: _RelativeLayout, private val fragment: StoryAlbumContainerFragment) : ((TextView) -> Unit) {
        override fun invoke(textView: TextView) {
            // The 10dp left margin separates the label from the checkbox; rightOf needs
            // cbSelectButton to have an id already.
            textView.layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                leftMargin = textView.dip(10)
                centerVertically()
                rightOf(fragment.cbSelectButton)
                rightMargin = textView.dip(4)
            }

            // The generated id lets other views in the same RelativeLayout anchor to this label.
            textView.id = View.generateViewId()
            textView.textColor = ThemeColors.parseColor("#333333")
            textView.textSize = 15f
        }
    }
