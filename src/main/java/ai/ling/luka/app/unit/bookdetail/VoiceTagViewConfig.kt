/*
 * Lays out and styles the voice tag TextView beside the play control in a RelativeLayout.
 */
package ai.ling.luka.app.unit.bookdetail

import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceDrawables
import ai.ling.luka.app.ResourceManager.ResourceManager
import app.ui.theme.TextSizes

import android.widget.TextView

import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko._RelativeLayout

class VoiceTagViewConfig(private val layout: _RelativeLayout, private val listener: BookDetailPageListener) : (TextView) -> Unit{

    override fun invoke(view: TextView) {
        layout.apply {
            // lparams is the Anko layout helper and needs layout as its receiver; it returns the
            // view, which the following apply then styles.
            view.lparams {
                width = wrapContent
                // minWidth is set on the view, not the params, so short tags still take 83dp.
                view.minWidth = view.dip(83)
                height = view.dip(27)
                centerVertically()
                rightOf(listener.fragment.playContainerId)
                // The negative margin makes the tag overlap the play container by 10dp.
                leftMargin = -view.dip(10)
            }.apply {
                setTextColor(ResourceManager.color(AppColor.SIMILAR_WHITE))
                textSize = TextSizes.smallTextSize
                horizontalPadding = dip(14)
                backgroundDrawable = ResourceDrawables.tagBackground()
            }
        }
    }
}
