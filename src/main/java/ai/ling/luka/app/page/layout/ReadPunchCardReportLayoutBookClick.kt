/*
 * Handles a click on a book in the reading check-in report by checking the book's current edition
 * in order. A readable book opens DalteNixDetailActivity with its group id. An off-shelf book
 * shows one toast, and any other book shows a different toast.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.page.activity.DalteNixDetailActivity
import ai.ling.luka.app.view.ToastUtils
import org.jetbrains.anko.startActivity

/**
 * 打卡报告里点书：能读的绘本打开详情，下架的提示不可用，其余提示不能阅读
 */
class ReadPunchCardReportLayoutBookClick(private val layout: ReadPunchCardReportLayout) : (DalteNixGroup) -> Unit {
    override fun invoke(book: DalteNixGroup) {
        when {
            // Readability is checked first, so a readable book opens even if it is also marked
            // off-shelf.
            book.currentDalteNix.readable ->
                layout.readPunchCardReportFragment.activity?.startActivity<DalteNixDetailActivity>("picture_book_group_id" to book.groupId)
            book.currentDalteNix.realOffShelf -> ToastUtils.show(getAppString(R.string.picture_book_now_allow_using))
            else -> ToastUtils.show(getAppString(R.string.book_cannt_reading))
        }
    }
}
