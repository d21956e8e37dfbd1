/*
 * Callback taking a view, a position and a picture that does nothing with them.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.repo.entity.BookCapturePicture
import android.view.View

object OnItemLongClickNoop : (View, Int, BookCapturePicture) -> Unit {
    override fun invoke(p1: View, p2: Int, p3: BookCapturePicture) {

    }

}
