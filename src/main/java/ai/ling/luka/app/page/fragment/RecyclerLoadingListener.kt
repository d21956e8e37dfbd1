package ai.ling.luka.app.page.fragment

import com.jcodecraeer.xrecyclerview.XRecyclerView

/**
 * Connects XRecyclerView paging to the fragment's presenter. Loading more calls presenter.onStart,
 * while pull-to-refresh does nothing.
 */
class RecyclerLoadingListener(
    private val fragment: ListenSpecialFragment
) : XRecyclerView.LoadingListener {
    override fun onLoadMore() {
        fragment.presenter.onStart()
    }

    override fun onRefresh() {

    }
}
