/*
 * A reading clock-in ranking list screen whose fragment, layout and presenter are tied together at
 * construction. start subscribes the presenter and reads the ranking id from the host activity's
 * intent. It then makes a first load and wires load-more to further loads. The presenter reports
 * back through showRanking, which hands the data to the layout, and through the hint callbacks,
 * which drive the loading indicator.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.model.entity.ui.ReadingClockInRankingListEntity
import ai.ling.luka.app.page.layout.ReadClockInRankingLayout
import ai.ling.luka.app.presenter.ClockInRankingPresenter
import ai.ling.luka.app.presenter.contract.RankingView
import android.view.ViewGroup
import org.jetbrains.anko.matchParent

class ReadClockInRankingFragment : BaseFragment(), RankingView {

    private val presenter by lazy { ClockInRankingPresenter(this) }
    private val layout by lazy { ReadClockInRankingLayout(this, presenter) }

    init {
        generateView {
            // If context is null when the view is generated, no ranking layout is added.
            context?.let {
                addView(layout.createView(it), ViewGroup.LayoutParams(matchParent, matchParent))
            }
        }
    }

    override fun showHint(extraHint: String) {
        // extraHint is ignored; any hint just shows the generic loading state.
        showLoading()
    }

    override fun hideHint() {
        hideLoading()
    }

    override fun start() {
        super.start()
        presenter.subscribe()
         // A missing intent or extra falls back to an empty id, which is still passed on to the
         // presenter.
         val rankingId =  activity?.intent?.getStringExtra("clock_in_ranking_id")?:""
        layout.setLoadMoreListener {
            // true marks a load-more request; the first load below passes false.
            presenter.loadClockInRanking(rankingId,true)
        }
        presenter.loadClockInRanking(rankingId, false)
    }

    override fun showRanking(data: ReadingClockInRankingListEntity?, isMore: Boolean, hasMore: Boolean) {
        // A null result leaves the current list unchanged.
        data?.also {
            layout.updateRankingList(it, isMore,hasMore)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDestroy()
    }
}
