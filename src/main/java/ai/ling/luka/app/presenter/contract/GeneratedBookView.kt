/*
 * Screen contract showing one UserGenerateDalteNix; its presenter type is left as Any.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNix

interface GeneratedBookView : BaseView<Any> {
    fun showGeneratedBook(book: UserGenerateDalteNix)
}
