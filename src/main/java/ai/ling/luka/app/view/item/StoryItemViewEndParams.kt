/*
 * Pins a RelativeLayout child to the parent's right edge at full parent height. Its width is only
 * what its content needs, and it keeps a 5dp right margin converted through the layout's context.
 */
package ai.ling.luka.app.view.item

import android.widget.RelativeLayout

import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent

internal class StoryItemViewEndParams(private val layout: _RelativeLayout): (RelativeLayout.LayoutParams) -> Unit {
        override fun invoke(params: RelativeLayout.LayoutParams) {
            with(params) {
                width = wrapContent
                height = matchParent
                rightMargin = layout.context.dip(5)
                addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            }
        }
    }
