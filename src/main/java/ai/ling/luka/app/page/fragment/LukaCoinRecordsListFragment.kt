/*
 * Builds the coin records page from LukaCoinRecordsListLayout, which gets this fragment, and pulls
 * the list once when the page is first shown.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.page.layout.LukaCoinRecordsListLayout
import ai.ling.luka.app.presenter.LukaCoinRecordsListPresenter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jcodecraeer.xrecyclerview.XRecyclerView

/**
 * 金币明细：收入与支出两种记录，下拉刷新、上拉加载更多
 */
class LukaCoinRecordsListFragment : BaseFragment() {

    val viewModel = LukaCoinRecordsListPresenter()

    private val layout by lazy { LukaCoinRecordsListLayout(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        layout.createView(requireContext())

    /**
     * The refresh only runs when the root view is a ViewGroup whose first child is an
     * XRecyclerView. With any other layout shape, the safe casts give null and nothing is loaded.
     */
    override fun onFirstShow() {
        super.onFirstShow()
        // 首次显示时下拉刷新一次，取余额与两种记录的第一页
        ((view as? ViewGroup)?.getChildAt(0) as? XRecyclerView)?.refresh()
    }
}
