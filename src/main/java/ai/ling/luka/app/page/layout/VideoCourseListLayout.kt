/*
 * Shows video courses in a vertically scrolling XRecyclerView whose pull-to-refresh and load-more
 * gestures ask the view model for the first or the next page of courses. Results come back through
 * showCourses, which replaces the list, or appendCourses, which extends it; each also ends the
 * matching loading indicator. createView must run before any other method here, because rvCourses
 * is only assigned there. Item taps are mapped from adapter position to list index and passed to
 * onCourseClick.
 */
package ai.ling.luka.app.page.layout

import adapter2.ItemAdapter
import ai.ling.luka.app.extension.setupXRecycler
import ai.ling.luka.app.model.entity.ui.VideoCourse
import ai.ling.luka.app.presenter.VideoCourseListViewModel
import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import decoration.ItemOffsetDecoration
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip

class VideoCourseListLayout(private val courseListViewModel: VideoCourseListViewModel) : PageLayoutBase() {
    private lateinit var rvCourses: XRecyclerView

    private val courseAdapter by lazy {
        val adapter = ItemAdapter(ArrayList<VideoCourse>()) { _ -> VideoCourseTemplate1View.CourseItemViewB(rvCourses.context) }
        adapter.setItemBinder(ItemAdapter.ItemBinder { holder, _, _, data ->
            (holder.itemView as? VideoCourseTemplate1View.CourseItemViewB)?.bindData(data)
        })
        adapter.setOnItemClickListener(ItemAdapter.OnItemClickListener { _, _, position ->
            // adapter positions include the XRecyclerView header views
            val data = adapter.items[position - rvCourses.headersCountWithRefreshHeader] ?: return@OnItemClickListener
            onCourseClick(data)
        })
        adapter
    }

    /**
     * Defaults to a no-op, so taps are ignored until a handler is assigned.
     */
    var onCourseClick: (VideoCourse) -> Unit = {}

    override fun createView(context: Context): View {
        val xRecyclerView = context.customView<XRecyclerView> {
            setupXRecycler()
            layoutManager = LinearLayoutManager(context)
            adapter = courseAdapter
            // The decoration reads dip sizes from this XRecyclerView's context.
            addItemDecoration(CourseItemDecoration(this))
            setLoadingListener(object: XRecyclerView.LoadingListener{
                override fun onLoadMore() {
                    // Its pending indicator is ended by loadMoreComplete in appendCourses.
                    courseListViewModel.fetchMoreVideoCourses()
                }

                override fun onRefresh() {
                    // Its pending indicator is ended by refreshComplete in showCourses.
                    courseListViewModel.fetchVideoCourses()
                }
            })
        }
        rvCourses = xRecyclerView
        return xRecyclerView
    }

    fun finishRefreshing() {
        rvCourses.refresh()
    }

    fun setHasNoMore(hasNoMore: Boolean) {
        rvCourses.setNoMore(hasNoMore)
    }

    fun showCourses(courses: List<VideoCourse>) {
        courseAdapter.setItems(courses)
        rvCourses.refreshComplete()
    }

    fun appendCourses(moreCourses: List<VideoCourse>) {
        courseAdapter.addItems(moreCourses)
        rvCourses.loadMoreComplete()
    }

    class CourseItemDecoration(private val recyclerView: XRecyclerView): ItemOffsetDecoration() {
        override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Every item gets 20dp on the left and right and 6dp above and below, so neighbouring
            // items sit 12dp apart.
            outRect.set(recyclerView.context.dip(20),
                    recyclerView.context.dip(6),
                    recyclerView.context.dip(20),
                    recyclerView.context.dip(6))
        }
    }
}
