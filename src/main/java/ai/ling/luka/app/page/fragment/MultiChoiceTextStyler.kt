/*
 * Styles a TextView for one of two hosts. Each public constructor sets exactly one of the two
 * fragment references, and invoke branches on which one is set. The album branch builds new
 * RelativeLayout params anchored after imgMultiChoice. The footprint branch uses the given
 * layout's lparams anchored after txtMultiChoice. Both branches give the view dark 15sp text.
 */
package ai.ling.luka.app.page.fragment

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.AnkoException
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors

/**
 * The "multi choice" label: in the footprint list after its multi-choice text, in the album story list
 * after its multi-choice icon.
 */
internal class MultiChoiceTextStyler private constructor(
    private val relativeLayout: _RelativeLayout,
    private val outer: PlayFootprintFragment?,
    private val fragment: StoryAlbumContainerFragment?
) : Function1<TextView, Unit> {
    constructor(relativeLayout: _RelativeLayout, outer: PlayFootprintFragment) : this(relativeLayout, outer, null)
    constructor(relativeLayout: _RelativeLayout, fragment: StoryAlbumContainerFragment) : this(relativeLayout, null, fragment)

    override fun invoke(textView: TextView) {
        // Only the album branch assigns a new id to the view; the footprint branch leaves the id
        // as it was.
        if (fragment != null) {
            // Assigning layoutParams directly replaces any existing params, and the relativeLayout
            // argument is not used on this path.
            textView.layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                rightOf(fragment.imgMultiChoice)
                centerVertically()
                horizontalMargin = textView.dip(4)
            }
            textView.id = View.generateViewId()
            textView.textColor = ThemeColors.parseColor("#333333")
            textView.textSize = 15f
            return
        }
        // This point is reached only through the footprint constructor, which sets outer, so the
        // non-null assertion holds.
        val v = outer!!

    with(relativeLayout) {
        textView.lparams {
            // txtMultiChoice must already have an id, otherwise AnkoException is thrown.
            if (v.txtMultiChoice.id != View.NO_ID) {
                addRule(RelativeLayout.RIGHT_OF, v.txtMultiChoice.id)
            } else throw AnkoException("Id is not set for ${v.txtMultiChoice}")
            addRule(RelativeLayout.CENTER_VERTICAL)
        }
    }
    textView.apply {
        textColor = ThemeColors.parseColor("#333333")
        textSize = 15f
    }
 }
}
