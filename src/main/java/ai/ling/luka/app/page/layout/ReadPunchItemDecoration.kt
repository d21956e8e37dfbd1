/*
 * Gives each SettingCardAdapterItem view in the check-in report list a bottom offset of 16dp.
 * Every other view, such as a header, gets no offset at all.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.widget.SettingCardAdapterItem
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import decoration.ItemOffsetDecoration
import org.jetbrains.anko.dip

/**
 * 打卡报告里三列书封的间距：只给书项留底部间距，头部不留
 */
class ReadPunchItemDecoration(private val recyclerView: XRecyclerView,
                              private val layout: ReadPunchCardReportLayout) : ItemOffsetDecoration() {
    override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (view is SettingCardAdapterItem) {
            // dip converts by screen density. For example, 16dp becomes 48px at density 3.
            outRect.set(0, 0, 0, recyclerView.context.dip(16))
        }
    }
}
