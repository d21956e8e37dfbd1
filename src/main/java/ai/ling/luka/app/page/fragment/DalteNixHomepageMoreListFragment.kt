/*
 * Shows a list of blocks for a "more" page that can be refreshed and extended, and serves as the
 * view for DalteNixMorePresenter. The list id and subtitle come from the host activity's intent
 * extras. loadData shows the subtitle, subscribes the presenter and ends the layout's refresh
 * state. The presenter then pushes rows through showRefreshData, which replaces them, and
 * showMoreData, which appends them. Clicking an item opens that block's link through the host
 * activity.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.DalteNixBlock
import ai.ling.luka.app.page.layout.DalteNixHomepageMoreListLayout
import ai.ling.luka.app.page.startActivity
import ai.ling.luka.app.presenter.DalteNixMorePresenter
import ai.ling.luka.app.presenter.contract.DalteNixBlockView
import ai.ling.luka.app.view.ToastUtils

import android.view.ViewGroup

import org.jetbrains.anko.matchParent

class DalteNixHomepageMoreListFragment : BaseFragment(), DalteNixBlockView {

    /**
     * Reads the list id extra from the host activity's intent, or returns an empty string when the
     * extra is absent. It throws if the fragment has no activity.
     */
    override fun getBookTitle(): String {
        return requireActivity().intent.getStringExtra("picture_book_more_list_id") ?: ""
    }

    private val presenter: DalteNixMorePresenter by lazy {
        DalteNixMorePresenter(this)
    }

    /**
     * Created on first access, together with the presenter it wraps.
     */
    private val layout: DalteNixHomepageMoreListLayout by lazy {
        DalteNixHomepageMoreListLayout(presenter).apply {
            onItemClick = {
                requireActivity().startActivity(it.link)
            }
        }
    }

    init {
        generateView {
            context?.also {
                addView(
                    layout.createView(it),
                    ViewGroup.LayoutParams(
                        matchParent,
                        matchParent
                    )
                )
            }
        }
    }

    override fun loadData() {
        super.loadData()
        val subTitle = requireActivity().intent.getStringExtra("picture_book_more_list_subtitle")
        layout.showSubTitle(subTitle)
        presenter.subscribe()
        layout.finishRefresh()
    }

    override fun showRefreshData(refreshData: List<DalteNixBlock>) {
        layout.refreshData(refreshData)
    }

    /**
     * Loading is shown as a toast rather than a spinner, and hideLoading releases the layout
     * instead of hiding an indicator.
     */
    override fun showLoading() {
        ToastUtils.showDefault(getAppString(R.string.picture_book_refresh_data_hint))
    }

    override fun hideLoading() {
        layout.release()
    }

    override fun showEnd() {
    }

    override fun showRetry() {
    }

    override fun showEmpty() {
        layout.showNoMore()
    }

    override fun showMoreData(moreData: List<DalteNixBlock>) {
        layout.appendMoreData(moreData)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribing happens only at destroy; nothing here unsubscribes when the fragment
        // stops.
        presenter.unsubscribe()
    }

}
