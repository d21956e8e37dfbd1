/*
 * Styles the child-song-list text at the end of the row: 26dp high, vertically centred, 12dp
 * horizontal padding, 14sp secondary theme colour; a click runs ChildSongListOnClick.
 */
package ai.ling.luka.app.page.fragment

import app.ui.theme.ThemeColors
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

class ChildSongListText(val relativeLayout: _RelativeLayout, val fragment: FavoriteFragment): Function1<TextView, Unit>{
    override fun invoke(textView: TextView) {
        textView.layoutParams = (RelativeLayout.LayoutParams(wrapContent, wrapContent)).apply {
            addRule(RelativeLayout.CENTER_VERTICAL)
            // This fixed height replaces the wrapContent height passed to the constructor.
            height = textView.dip(26)
            addRule(RelativeLayout.ALIGN_PARENT_END)

        }
        // Sets both left and right padding to 12dp.
        textView.horizontalPadding = textView.dip(12)
        textView.textColor = ThemeColors.colorSecondary
        textView.textSize = 14f
        // Each click reports, refreshes and starts playback of the fragment's current stories.
        textView.setOnClickListener(ChildSongListOnClick(fragment))

    }
}
