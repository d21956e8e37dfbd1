package ai.ling.luka.app.page.fragment

import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors

    class SelectAllTextStyler(private val relativeLayout: _RelativeLayout, private val fragment: StoryAlbumContainerFragment) : ((TextView) -> Unit) {
        override fun invoke(textView: TextView) {
            textView.layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                rightOf(fragment.txtSelectAll)
                centerVertically()
            }
            textView.textColor = ThemeColors.parseColor("#333333")
            textView.textSize = 15f
        }
    }
