/*
 * Shows a pull-to-refresh, load-more list of DalteNix entries, with timeline-label rows mixed
 * among footprint rows and an optional profile header on top. createView must run first, because
 * the header, the adapter's row views and every public method reach the lateinit rvFootPrints.
 * Pulling down calls refresh(true) on the presenter and reaching the end calls refresh(false).
 * replaceFootPrints and appendFootPrints load the results and end the matching loading state.
 */
package ai.ling.luka.app.page.layout

import adapter2.ItemAdapter
import adapter2.TypedViewCreator
import ai.ling.luka.app.extension.setupXRecycler
import ai.ling.luka.app.model.entity.ui.EnglishEnlightenmentReportProfile
import ai.ling.luka.app.model.entity.ui.DalteNix
import ai.ling.luka.app.page.layout.mainitem.EnglishEnlightenmentReportProfileItemView
import ai.ling.luka.app.presenter.contract.RefreshContract
import ai.ling.luka.app.view.item.EnglishEnlightenmentFootprintsItemView
import ai.ling.luka.app.view.item.TimeLineLabelView
import decoration.ItemOffsetDecoration

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jcodecraeer.xrecyclerview.XRecyclerView

import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.joda.time.DateTime

class EnglishEnlightenmentFootprintsLayout(private val presenter: RefreshContract) : BaseLayout() {
    private lateinit var rvFootPrints: XRecyclerView
    /**
     * A no-op by default. Rows read this property at click time, so assigning it after rows exist
     * still takes effect.
     */
    var onItemClick: (DalteNix) -> Unit = {}
    private val profileHeader by lazy {
        EnglishEnlightenmentReportProfileItemView(rvFootPrints.context)
    }

    fun showProfile(profile: EnglishEnlightenmentReportProfile) {
        profileHeader.bind(profile)

        // Each call adds the view as a header, which shifts every data row down one adapter
        // position. This is why the offset maths below uses headersCount.
        rvFootPrints.addHeaderView(profileHeader)
    }

    private val footPrintsAdapter by lazy {
        ItemAdapter(ArrayList<DalteNix>(), object : TypedViewCreator<DalteNix> {
            override fun getViewType(position: Int, t: DalteNix): Int {
                return when {
                    t.isTimeLineLabel -> 0
                    else -> 1
                }
            }

            override fun createView(viewType: Int): View {
                val ctx = rvFootPrints.context
                return when (viewType) {
                    0 -> TimeLineLabelView(ctx)
                    else -> EnglishEnlightenmentFootprintsItemView(ctx).also {
                        it.setOnItemClick {
                            onItemClick(it)
                        }
                    }
                }
            }
        }).apply {
            setItemBinder { holder, _, _, m ->
                val v = holder.itemView

                if (v is EnglishEnlightenmentFootprintsItemView) {
                    v.bind(m)
                } else if (v is TimeLineLabelView) {
                    // Only label rows are counted, and the index is that of the first label with
                    // the same publishedAt. With labels for dates A and B, the B label gets 1, and
                    // labels sharing a date share an index.
                    val index = data.filter { it.isTimeLineLabel }.indexOfFirst {
                        it.publishedAt == m.publishedAt
                    }
                    // A label with no date shows the current time.
                    v.updateForPosition(index, m.publishedAt ?: DateTime.now())
                }
            }
        }
    }

    override fun createView(context: Context): View = with(context) {
        customView<XRecyclerView> {
            setupXRecycler()

            layoutManager = LinearLayoutManager(context)
            addItemDecoration(object : ItemOffsetDecoration() {
                override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Converts the adapter position to a data index by removing the added headers
                    // and one more leading slot. With one profile header, the first data row sits
                    // at adapter position 2 and gets 0.
                    val position = parent.getChildAdapterPosition(view) - rvFootPrints.headersCount - 1
                    // Only data rows get 20dp side margins, and the first also gets 30dp on top.
                    // Header views get no offset.
                    if (view is EnglishEnlightenmentFootprintsItemView || view is TimeLineLabelView) {
                        if (position == 0) {
                            outRect.set(dip(20), dip(30), dip(20), 0)
                        } else {
                            outRect.set(dip(20), 0, dip(20), 0)
                        }
                    }
                }
            })
            setLoadingListener(object : XRecyclerView.LoadingListener {
                override fun onLoadMore() {
                    presenter.refresh(false)
                }

                override fun onRefresh() {
                    presenter.refresh(true)
                }
            })

            adapter = footPrintsAdapter
        }.also {
            rvFootPrints = it
        }
    }

    fun markNoMore() {
        rvFootPrints.setNoMore(true)
    }

    /**
     * Replaces every row, so an empty list clears the list.
     */
    fun replaceFootPrints(footPrints: List<DalteNix>) {
        footPrintsAdapter.data.clear()
        footPrintsAdapter.data.addAll(footPrints)
        footPrintsAdapter.notifyDataSetChanged()

        rvFootPrints.refreshComplete()
    }

    fun appendFootPrints(footPrints: List<DalteNix>) {
        // Gives the adapter position of the first new row: existing rows plus headers plus the
        // leading slot, so 10 rows and one header give 12. It must be read before addAll grows
        // data.
        val startPosition = footPrintsAdapter.data.size + rvFootPrints.headersCount + 1
        footPrintsAdapter.data.addAll(footPrints)
        footPrintsAdapter.notifyItemRangeInserted(startPosition, footPrints.size)

        rvFootPrints.loadMoreComplete()
    }
}
