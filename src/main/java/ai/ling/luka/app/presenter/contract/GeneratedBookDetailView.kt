/*
 * Screen contract driven by a ContentLifecycleView presenter for one UserGenerateDalteNix: full
 * detail, nullable info, an empty state, or load and save errors.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.UserGenerateDalteNix

interface GeneratedBookDetailView : BaseView<ContentLifecycleView> {

    fun showBookDetail(generateDalteNix: UserGenerateDalteNix)

    fun showBookInfo(bookInfo: UserGenerateDalteNix?)

    fun showBookEmpty()

    fun showBookError(errorMsg: String)

    fun showBookSaveError(errorMsg: String)
}
