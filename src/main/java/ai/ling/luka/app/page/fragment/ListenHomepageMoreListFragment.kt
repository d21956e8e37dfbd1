/*
 * Lists the stories of one "more" section, chosen by an id from the host activity's intent, acting
 * as the StoryListView of ListenMoreListPresenter. The presenter is subscribed in start() and
 * unsubscribed in onDestroy(). In between, its callbacks set the first page, append further pages
 * or mark the list as finished, and errors are ignored.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.model.entity.ui.StoryBlock
import ai.ling.luka.app.page.layout.ListenHomepageMoreListLayout
import ai.ling.luka.app.page.startActivity
import ai.ling.luka.app.presenter.ListenMoreListPresenter
import ai.ling.luka.app.presenter.contract.StoryListView
import android.view.ViewGroup
import org.jetbrains.anko.matchParent

class ListenHomepageMoreListFragment : BaseFragment(), StoryListView {

    private val presenter: ListenMoreListPresenter by lazy { ListenMoreListPresenter(this) }
    private val layout by lazy {
        // A missing extra becomes an empty id rather than null.
        val listenMoreId = requireActivity().intent.getStringExtra("story_more_list_id") ?: ""
        ListenHomepageMoreListLayout(presenter, listenMoreId).apply {
            // The link of each tapped block is opened from the host activity.
            onItemClick = {
                requireActivity().startActivity(it.link)
            }
        }
    }

    init {
        setContentView { context?.let { addView(layout.createView(it), ViewGroup.LayoutParams(matchParent, matchParent)) } }
    }

    override fun showListenMore(listenMoreData: List<StoryBlock>) {
        layout.appendData(listenMoreData)
    }

    override fun start() {
        super.start()
        // This may be null when the extra is absent, and it is passed on unchanged.
        val subTitle = requireActivity().intent.getStringExtra("story_more_list_subtitle")
        presenter.subscribe()
        layout.setSubTitle(subTitle)
        layout.completeRefresh()
    }

    override fun showStoryList(storyListData: List<StoryBlock>) {
        layout.setData(storyListData)
    }

    override fun showStoryListError(errorMsg: String) {
        // Errors are intentionally not shown here
    }

    override fun showStoryListEmpty() {
        layout.showNoMore()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unsubscribe()
    }
}
