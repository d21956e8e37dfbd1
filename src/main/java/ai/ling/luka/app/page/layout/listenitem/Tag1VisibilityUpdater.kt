/*
 * Runs on the UI thread with a precomputed ellipsis count and toggles txtTag1: it hides the tag if
 * any text was cut, otherwise it shows it.
 */
package ai.ling.luka.app.page.layout.listenitem

import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show

class Tag1VisibilityUpdater(private val ellipsisCount: Int, private val holder: BookMiddlePictureListItem.ListenMiddlePictureListItemView)
    : (BookMiddlePictureListItem.ListenMiddlePictureListItemView) -> Unit {
    override fun invoke(itemView: BookMiddlePictureListItem.ListenMiddlePictureListItemView) {
        // Acts on the constructor's holder, not the itemView argument; for example, a count of 3
        // hides the tag and 0 shows it.
        holder.txtTag1.apply { if (ellipsisCount > 0) hide(this) else show(this) }
    }
}
