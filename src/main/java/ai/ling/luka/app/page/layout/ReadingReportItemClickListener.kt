/*
 * Handles taps on reading report list items. For a record shown as normal, it opens the picture
 * book group's detail screen when the current book is readable; otherwise it toasts that the book
 * is off shelf or deleted. Records with any other display type ignore taps. The screen is started
 * from the layout's context, cast to the report detail activity.
 */
package ai.ling.luka.app.page.layout

import adapter2.ItemAdapter
import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.ReadingTimesRecord
import ai.ling.luka.app.model.entity.ui.ReadingTimesRecordDisplay
import ai.ling.luka.app.page.activity.DalteNixDetailActivity
import ai.ling.luka.app.page.activity.ReadingReportDetailActivity
import ai.ling.luka.app.view.ToastUtils
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import org.jetbrains.anko.intentFor

class ReadingReportItemClickListener(
    // Read on every click, so a list replaced by the layout later is seen here
    private val records: () -> List<ReadingTimesRecord>,
    private val layout: ReadingReportDetailLayout
) : ItemAdapter.OnItemClickListener {
    override fun onItemClick(itemView: View?, viewType: Int, position: Int) {
        // position indexes the current list directly, so a position past its end throws.
        if (records()[position].readingTimesRecordDisplay == ReadingTimesRecordDisplay.NORMAL) {
            // A missing group gives an empty id, and missing book data counts as neither readable
            // nor off shelf, so it falls through to the deleted message.
            val groupId: String = records()[position].dalteNixGroup?.groupId ?: ""
            val isReadable = records()[position].dalteNixGroup?.currentDalteNix?.readable ?: false
            val isOffShelf = records()[position].dalteNixGroup?.currentDalteNix?.realOffShelf ?: false

            if(isReadable) {
                val context: Context = layout.ctx as ReadingReportDetailActivity
                val intent = context.intentFor<DalteNixDetailActivity>("picture_book_group_id" to groupId)
                if (context !is Activity) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            } else if (isOffShelf) {
                ToastUtils.showDefault(getAppString(R.string.book_off_shelf))
            } else {
                ToastUtils.showDefault(getAppString(R.string.book_deleted))
            }
        }
    }
}
