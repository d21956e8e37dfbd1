/*
 * Callback taking a position and a picture that does nothing with them.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.luka.app.repo.entity.BookCapturePicture

object OnItemClickNoop : (Int, BookCapturePicture) -> Unit {
    override fun invoke(p1: Int, p2: BookCapturePicture) {

    }

}
