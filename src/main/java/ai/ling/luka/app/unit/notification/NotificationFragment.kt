/*
 * Shows personal messages as a paged list backed by a NotificationPresenter, which reports back
 * through the success, error and read callbacks. The page counter links each load request to those
 * results. A tap marks the item read, opens its target and logs an analytics event.
 */
package ai.ling.luka.app.unit.notification

import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool
import ai.ling.luka.app.analysis.AnalysisTracker
import ai.ling.luka.app.base.BaseListFragment
import ai.ling.luka.app.manager.LukaUriDispatcher
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.repo.entity.PersonalMessageEntity
import ai.ling.luka.app.view.item.NotificationItemView
import ai.ling.skel.adapter.ItemAdapter
import ai.ling.skel.adapter.ViewHolder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import org.jetbrains.anko.ctx
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent

class NotificationFragment : BaseListFragment(), NotificationContract.NotificationView {
    /**
     * The presenter is created with this fragment as its view, and setPresenter may replace it.
     */
    private var presenter: NotificationContract.NotificationPresenter = NotificationPresenterImpl(this)
    override fun setPresenter(p: NotificationContract.NotificationPresenter) {
        this.presenter = p
    }

    private var adapter: ItemAdapter<PersonalMessageEntity>? = null
    /**
     * This is the next page to request; a refresh resets it, and each non-empty result advances
     * it.
     */
    private var page = 1

    override fun initView() {
        setLayoutManager(LinearLayoutManager(activity))
        setEmptyHintEnable(true)
        setLoadMoreEnabled(true)
        if (adapter == null) {
            adapter = ItemAdapter(ArrayList(), ItemViewFactory(this))
            setAdapter(adapter!!)
            adapter?.setItemBinder(ItemBinder.instance)
        }

        setEmptyHint(getAppString(R.string.message_hint_no_message))

        startRefresh()
    }

    override fun onResume() {
        super.onResume()
        presenter.start()
    }

    override fun onPause() {
        super.onPause()
        presenter.stop()
    }

    override fun onRefreshSuccess(list: List<PersonalMessageEntity>) {
        // For example, a refresh returning 20 messages leaves page at 2, so the next load more
        // asks for page 2, while an empty refresh keeps it at 1.
        page = 1
        adapter?.setData(list)

        if (list.isNotEmpty()) {
            page++
        }
        finishRefresh()
    }

    override fun onLoadMoreSuccess(list: List<PersonalMessageEntity>) {
        adapter?.addItems(list)

        // An empty result leaves the counter unchanged, so the next load more requests the same
        // page again.
        if (list.isNotEmpty()) {
            page++
        }
        finishLoadMore()
    }

    override fun onRefresh() {
        presenter.loadPage(1)
    }

    override fun onLoadMore() {
        presenter.loadPage(page)
    }

    override fun onMessageRead(id: String) {
        val data = adapter?.data ?: return
        // Only an unread item with a matching id is updated; an id that is already read or unknown
        // returns with no change.
        val index = data.indexOfFirst { !it.is_read && TextUtils.equals(id, it.id) }
        if (index < 0) {
            return
        }
        data[index].is_read = true
        // The adapter position passed here is one more than the index in the data list.
        adapter?.notifyItemChanged(index + 1)
    }

    override fun onLoadError(error: ErrorEntity) {
        // At page 1 or below no messages have loaded, so the full error page is shown. Otherwise
        // the footer load-more error is shown, even when the failed request was a refresh.
        if (page <= 1) {
            showErrorPage(error)
        } else {
            showLoadMoreError(error)
        }
    }

    class ItemViewFactory(private val fragment: NotificationFragment) : ai.ling.skel.adapter.ItemViewFactory {
        override fun createView(type: Int): View = createItemView(type)

        fun createItemView(type: Int): NotificationItemView {
            return NotificationItemView(fragment.ctx).apply {
                layoutParams = RecyclerView.LayoutParams(matchParent, wrapContent)

                // A click marks the message read through the presenter, opens its target in the
                // host activity, and logs its title and id.
                onItemClick = {
                    fragment.presenter.readMessage(it.id)
                    LukaUriDispatcher.dispatch(fragment.requireActivity(), it.target)

                    AnalysisTracker.track(AnalysisEventPool.MessageItemClick,
                            AnalysisTracker.keyMessageTitle() to it.title,
                            AnalysisTracker.keyMessageId() to it.id
                    )
                }
            }
        }
    }

    class ItemBinder : ItemAdapter.ItemBinder<PersonalMessageEntity> {
        override fun bind(holder: ViewHolder?, position: Int, type: Int, item: PersonalMessageEntity) {
            // The cast holds because ItemViewFactory only creates NotificationItemView instances.
            val view = holder?.itemView as NotificationItemView
            view.bind(item)
        }

        companion object {
            val instance = ItemBinder()
        }
    }
}
