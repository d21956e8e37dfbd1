/*
 * Gives each item of the course grid a 13 dp top offset and no side or bottom offset, converting
 * dp through the recycler passed in.
 */
package ai.ling.luka.app.page.layout

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.jcodecraeer.xrecyclerview.XRecyclerView

import decoration.ItemOffsetDecoration

import org.jetbrains.anko.dip

class CourseItemDecoration(private val recyclerView: XRecyclerView) : ItemOffsetDecoration() {
    override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        outRect.set(recyclerView.dip(0), recyclerView.dip(13), recyclerView.dip(0), recyclerView.dip(0))

    }
}
