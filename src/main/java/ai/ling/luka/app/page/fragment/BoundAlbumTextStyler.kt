/*
 * Styles a TextView as a single-line, vertically centred 14sp label set in a RelativeLayout
 * between the fragment's rlSelectContainer and txtBoundAlbumToDevice views.
 */
package ai.ling.luka.app.page.fragment

import android.text.TextUtils
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.leftOf
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors

    class BoundAlbumTextStyler(private val relativeLayout: _RelativeLayout, private val fragment: StoryAlbumContainerFragment) : ((TextView) -> Unit) {
        override fun invoke(textView: TextView) {
            textView.gravity = Gravity.START
            // With both rightOf and leftOf set, the wrapContent width is capped by the gap between
            // the two anchor views, so a long name is cut to one line ending in an ellipsis rather
            // than overlapping them.
            textView.layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                rightOf(fragment.rlSelectContainer)
                centerVertically()
                leftOf(fragment.txtBoundAlbumToDevice)
            }
            textView.singleLine = true
            textView.ellipsize = TextUtils.TruncateAt.END
            textView.textColor = ThemeColors.parseColor("#333333")
            textView.textSize = 14f
        }
    }
