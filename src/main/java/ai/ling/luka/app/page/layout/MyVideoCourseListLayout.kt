/*
 * Shows either a pull-to-refresh, load-more list of video courses or an empty view with a hint,
 * and hands user actions back to the owning page through the callback properties. createView must
 * run before any setter, because it assigns the lateinit views they all touch. Refresh and
 * load-more gestures call onRefresh and onLoadMore. The page answers with setCourseList, which
 * replaces the list or swaps in the empty view, or with appendCourseList, which adds a page. Item
 * clicks reach the four item handlers.
 */
package ai.ling.luka.app.page.layout

import adapter2.ItemAdapter
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.setupXRecycler
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.VideoCourse
import ai.ling.luka.app.widget.EmptyView
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jcodecraeer.xrecyclerview.XRecyclerView
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent

class MyVideoCourseListLayout: BaseLayout() {
    private lateinit var rvCourseList: XRecyclerView
    private lateinit var emptyView: EmptyView

    private fun showCourseList() {
        rvCourseList.show()
        emptyView.hide()
    }

    private fun showEmptyView() {
        // hintText is read only when the empty view is shown, so setHintText must come before the
        // empty result it applies to.
        emptyView.hintText = hintText
        emptyView.show()
        rvCourseList.hide()
    }

    var onRefresh: () -> Unit = { }
    var onLoadMore: () -> Unit = { }
    var onDeviceNotSupportClick: (item: VideoCourse) -> Unit = { }
    var onCourseClick: (item: VideoCourse) -> Unit = { }
    var onAttachFamilyClick: (item: VideoCourse) -> Unit = { }
    var onCheckoutClick: (item: VideoCourse) -> Unit = { }

    /**
     * The item factory reads rvCourseList.context, so items may be created only after createView
     * has assigned rvCourseList.
     */
    private val courseListAdapter by lazy {
        ItemAdapter(mutableListOf<VideoCourse>(), {
            MyVideoCourseListItemView(rvCourseList.context).also {
                // Forward to the handlers current at click time, so later reassignments take effect
                it.onAttachFamilyClick = { course -> onAttachFamilyClick(course) }
                it.onCheckoutClick = { course -> onCheckoutClick(course) }
                it.onCourseClick = { course -> onCourseClick(course) }
                it.onDeviceNotSupportClick = { course -> onDeviceNotSupportClick(course) }
            }
        }).apply {
            // The safe cast means a holder whose view is not a MyVideoCourseListItemView is left
            // unbound rather than throwing.
            setItemBinder { holder, _, _, item ->
                (holder.itemView as? MyVideoCourseListItemView)?.bindData(item)

            }

        }
    }

    private var hintText = ""
    private var courseList = mutableListOf<VideoCourse>()
    private var moreCourseList: List<VideoCourse> = mutableListOf()
    private var noMore = true

    override fun createView(context: Context): View = with(context) {
        frameLayout{
            // Both children fill the same frame; only visibility decides which one the user sees.
            emptyView = customView<EmptyView> {
                hide()
            }.lparams {
                topMargin = dip(93)
            }

            rvCourseList = customView<XRecyclerView> {
                setupXRecycler()
                layoutManager = LinearLayoutManager(context)
                adapter = this@MyVideoCourseListLayout.courseListAdapter

                setLoadingListener(object : XRecyclerView.LoadingListener {
                    override fun onLoadMore() {
                        this@MyVideoCourseListLayout.onLoadMore()
                    }

                    override fun onRefresh() {
                        this@MyVideoCourseListLayout.onRefresh()
                    }
                })
            }.lparams(matchParent, matchParent)
        }
    }

    fun setCourseList(value: MutableList<VideoCourse>) {
        // The refresh indicator is closed first, so it also stops on an empty result. On an empty
        // result the adapter keeps its old items, which are only hidden.
        rvCourseList.refreshComplete()
        if (value.isEmpty()) {
            showEmptyView()
        } else {
            showCourseList()
            courseList = value
            courseListAdapter.setItems(value)
        }
    }

    fun setHintText(value: String) {
        hintText = value
    }

    fun setNoMore(value: Boolean) {
        noMore = value
        rvCourseList.setNoMore(value)
    }

    fun appendCourseList(value: List<VideoCourse>) {
        // This never calls showCourseList, so an empty view that is showing stays visible after a
        // page is appended.
        rvCourseList.loadMoreComplete()
        moreCourseList = value
        courseListAdapter.addItems(value)
    }

    fun stopRefreshing() {
        rvCourseList.refresh()
    }
}
