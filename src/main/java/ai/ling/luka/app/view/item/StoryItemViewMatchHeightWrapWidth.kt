/*
 * This stateless shared object makes a RelativeLayout child fill the parent's height and take only
 * the width its content needs. It applies no margins and no rules.
 */
package ai.ling.luka.app.view.item

import android.widget.RelativeLayout

import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent

internal object StoryItemViewMatchHeightWrapWidth : (RelativeLayout.LayoutParams) -> Unit {
    override fun invoke(params: RelativeLayout.LayoutParams) {
        with(params) {
            height = matchParent
            width = wrapContent
        }
    }
}
