/*
 * Styles the TextView that follows the select-all label, for whichever host set its fragment
 * reference through a public constructor. Both branches anchor the view to the right of
 * txtSelectAll, center it vertically and use 15sp text. The album branch builds new params and
 * uses dark text. The footprint branch goes through the layout's lparams and uses gray text.
 */
package ai.ling.luka.app.page.fragment

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.AnkoException
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors

/**
 * The text after the "select all" label (footprint list and album story list).
 */
internal class SelectAllTextStyler private constructor(
    private val relativeLayout: _RelativeLayout,
    private val outer: PlayFootprintFragment?,
    private val fragment: StoryAlbumContainerFragment?
) : Function1<TextView, Unit> {
    constructor(relativeLayout: _RelativeLayout, outer: PlayFootprintFragment) : this(relativeLayout, outer, null)
    constructor(relativeLayout: _RelativeLayout, fragment: StoryAlbumContainerFragment) : this(relativeLayout, null, fragment)

    override fun invoke(textView: TextView) {
        // For the album host the params are built here and assigned directly, so relativeLayout is
        // not used on this path.
        if (fragment != null) {
            textView.layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                rightOf(fragment.txtSelectAll)
                centerVertically()
            }
            textView.textColor = ThemeColors.parseColor("#333333")
            textView.textSize = 15f
            return
        }
        // Only the footprint constructor leaves fragment null, and that constructor sets outer, so
        // the assertion holds.
        val v = outer!!

    with(relativeLayout) {
        textView.lparams {
            // txtSelectAll must already have an id or AnkoException is thrown.
            if (v.txtSelectAll.id != View.NO_ID) {
                addRule(RelativeLayout.RIGHT_OF, v.txtSelectAll.id)
            } else throw AnkoException("Id is not set for ${v.txtSelectAll}")
            addRule(RelativeLayout.CENTER_VERTICAL)
        }
    }
    textView.apply {
        textColor = ThemeColors.parseColor("#AAAAAA")
        textSize = 15f
    }
 }
}
