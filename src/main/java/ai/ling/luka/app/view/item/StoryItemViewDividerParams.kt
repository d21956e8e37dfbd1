/*
 * Makes a RelativeLayout child fill the parent's width at 1dp tall and pins it to the parent's top
 * edge, which gives a thin full-width rule.
 */
package ai.ling.luka.app.view.item

import android.widget.RelativeLayout

import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent

internal class StoryItemViewDividerParams(private val layout: _RelativeLayout) : (RelativeLayout.LayoutParams) -> Unit {
        override fun invoke(params: RelativeLayout.LayoutParams) {
            with(params) {
                width = matchParent
                // At a density of 3.0, this resolves to 3 pixels.
                height = layout.context.dip(1)
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
            }
        }
    }
