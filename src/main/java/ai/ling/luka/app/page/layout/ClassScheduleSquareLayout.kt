/*
 * Shows a ranked, vertically scrolling list of official class schedules in an XRecyclerView and
 * passes row actions to two callback properties. createView builds the list and wires the
 * pull-to-refresh and load-more gestures to the presenter. refreshClassSchedules replaces the rows
 * and appendClassSchedules adds to them, and each then ends its loading indicator. createView must
 * run before the other public methods, because they all use the lateinit list view.
 */
package ai.ling.luka.app.page.layout

import adapter2.ItemAdapter
import ai.ling.luka.app.extension.setupXRecycler
import ai.ling.luka.app.model.entity.ui.OfficialClassSchedule
import ai.ling.luka.app.presenter.ClassScheduleSquarePresenter
import ai.ling.luka.app.widget.item.ClassScheduleSquareItemView
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import decoration.ItemOffsetDecoration
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent

class ClassScheduleSquareLayout(private val presenter: ClassScheduleSquarePresenter) : PageLayoutBase() {
    /**
     * Assigned in createView; any method here that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rvOfficialClassSchedule: XRecyclerView
    var onSetAsCurrentClassScheduleClick: (OfficialClassSchedule) -> Unit = {}
    var onClassScheduleDetailClick: (OfficialClassSchedule) -> Unit = {}

    /**
     * Built on first use, which happens inside createView; the row factory reads
     * rvOfficialClassSchedule only when a row is created, and by then createView has assigned it.
     */
    private val classScheduleAdapter by lazy {
        val items = mutableListOf<OfficialClassSchedule>()

        ItemAdapter(items) {
            ClassScheduleSquareItemView(rvOfficialClassSchedule.context).apply {
                onSetAsCurrentClassScheduleClick = {
                    this@ClassScheduleSquareLayout.onSetAsCurrentClassScheduleClick.invoke(it)
                }
            }
        }.apply {
            // Ranks are 1-based, so binder position 0 shows rank 1.
            setItemBinder { holder, _, pos, item ->
                (holder.itemView as? ClassScheduleSquareItemView)?.bindWithRank(item, pos + 1)
            }

            setOnItemClickListener { _, _, pos ->
                // Adapter positions include the refresh header, so shift back to the item index
                this.items?.get(pos - rvOfficialClassSchedule.getHeadersCountWithRefreshHeader())?.let {
                    onClassScheduleDetailClick(it)
                }
            }
        }
    }

    override fun createView(context: Context): View = with(context) {
        rvOfficialClassSchedule = customView<XRecyclerView> {
            layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)

            setupXRecycler()

            layoutManager = LinearLayoutManager(this@with)
            addItemDecoration(SpacingDecoration(this))
            adapter = classScheduleAdapter
            setLoadingListener(object : XRecyclerView.LoadingListener {
                override fun onLoadMore() {
                    presenter.onStart()
                }

                override fun onRefresh() {
                    presenter.onLoad(true)
                }
            })

        }

        rvOfficialClassSchedule
    }

    fun markNoMore() {
        rvOfficialClassSchedule.setNoMore(true)
    }

    fun refreshClassSchedules(classSchedules: MutableList<OfficialClassSchedule>) {
        // Puts the adapter back if it was removed from the view, so the new items are shown.
        if (rvOfficialClassSchedule.adapter == null) {
            rvOfficialClassSchedule.adapter = classScheduleAdapter
        }

        // Replaces the whole list instead of merging, so a refresh drops any pages appended
        // earlier.
        classScheduleAdapter.items = classSchedules
        rvOfficialClassSchedule.refreshComplete()
    }

    fun appendClassSchedules(moreClassSchedules: MutableList<OfficialClassSchedule>) {
        // Adds after the existing rows, and loadMoreComplete then hides the load-more footer so
        // another page can be requested.
        classScheduleAdapter.addItems(moreClassSchedules)
        rvOfficialClassSchedule.loadMoreComplete()
    }

    fun finishLoadMore() {
        rvOfficialClassSchedule.refresh()
    }

    class SpacingDecoration(private val recyclerView: XRecyclerView) : ItemOffsetDecoration() {
        override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            with(recyclerView.context) {
                // Each row gets 20dp on both sides and 8dp above and below, so neighbouring rows
                // sit 16dp apart; the recycler's context supplies the density for dip.
                outRect.set(dip(20), dip(8), dip(20), dip(8))
            }
        }
    }
}
