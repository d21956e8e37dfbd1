/*
 * Handles a tap on a reading-report row by reading the record at that position and either opening
 * the book's detail page or showing one of two toasts.
 */
package ai.ling.luka.app.page.layout

import adapter2.ItemAdapter
import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.ReadingDurationRecord
import ai.ling.luka.app.page.activity.DalteNixDetailActivity
import ai.ling.luka.app.page.activity.ReadingReportDetailActivity
import ai.ling.luka.app.view.ToastUtils
import android.view.View
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.startActivity

// The record list is shared by reference, so later reassignments are seen on click
class ReadingReportDetailItemClickListener(private val records: Ref.ObjectRef<List<ReadingDurationRecord>>,
                                           private val layout: ReadingReportDetailLayout): ItemAdapter.OnItemClickListener {
    override fun onItemClick(itemView: View?, viewType: Int, position: Int) {
        // The position indexes the list directly, with no header offset. A record without a group
        // falls through to the cannot-read toast, since readable and offShelf both default to
        // false.
        val book = records.element[position].dalteNixGroup
        val bookId = book?.groupId ?: ""
        val readable = book?.currentDalteNix?.readable ?: false
        val offShelf = book?.currentDalteNix?.realOffShelf ?: false
        // Readable is checked first, so a book flagged both readable and off-shelf still opens.
        // The cast means the layout's context must be a ReadingReportDetailActivity, or a
        // ClassCastException is thrown.
        if (readable) {
            (layout.ctx as ReadingReportDetailActivity).startActivity<DalteNixDetailActivity>("picture_book_group_id" to bookId)
        } else if (offShelf) {
            ToastUtils.show(getAppString(R.string.picture_book_now_allow_using))
        } else {
            ToastUtils.show(getAppString(R.string.book_cannt_reading))
        }
    }
}
