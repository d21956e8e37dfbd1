/*
 * Builds a pull-to-refresh, load-more list that shows membership entries and other feed items,
 * sending scroll gestures to the view model and taking results back into the adapter. createView
 * must run before any other call, since it assigns the recycler view that the lazy adapter,
 * setNoMore and the replace, append and finish methods use. Refresh results replace the adapter's
 * items and end the refresh state, while load-more results are appended and end the footer loading
 * state. Each item's view type is the hash of its class name, so the view creator and the binder
 * choose the matching view for each item class.
 */
package ai.ling.luka.app.page.layout

import adapter2.ItemAdapter
import adapter2.TypedViewCreator
import ai.ling.luka.app.analysis.enum_.FeedType
import ai.ling.luka.app.extension.setupXRecycler
import ai.ling.luka.app.model.entity.ui.FeedTemplateData
import ai.ling.luka.app.model.entity.ui.KsMembership
import ai.ling.luka.app.presenter.KsMembershipViewModel
import ai.ling.luka.app.widget.item.KsMembershipItemView
import ai.ling.luka.app.widget.item.feed.FeedContainerView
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
import org.jetbrains.anko.wrapContent

class KsMembershipLayout(private val viewModel: KsMembershipViewModel) : PageLayoutBase() {
    private lateinit var rvKsMembershipRes: XRecyclerView

    // Adds horizontal padding around membership items only
    class MembershipSpacingDecoration(private val recyclerView: XRecyclerView) : ItemOffsetDecoration() {
        override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.applyItemOffsets(outRect, view, parent, state)
            when (view) {
                is KsMembershipItemView -> {
                    // Overwrites whatever the base call set, so membership rows get exactly 20dp
                    // on the left and right and no vertical gap; other views keep the base
                    // offsets.
                    outRect.set(recyclerView.context.dip(20), 0, recyclerView.context.dip(20), 0)
                }
                else -> Unit
            }
        }
    }

    override fun createView(context: Context): View {
        return with (context) {
            customView<XRecyclerView> {
                setupXRecycler()
                layoutManager = LinearLayoutManager(this@with)
                addItemDecoration(MembershipSpacingDecoration(this))
                setLoadingListener(object : XRecyclerView.LoadingListener {
                    override fun onLoadMore() {
                        viewModel.fetchMore()
                    }

                    override fun onRefresh() {
                        viewModel.refresh()
                    }
                })
                // Reading the lazy adapter here creates it; its view creator reads
                // rvKsMembershipRes only when item views are built, which happens after also has
                // assigned the field.
                adapter = ksMembershipResAdapter
            }.also { rvKsMembershipRes = it }
        }
    }

    /**
     * Tells the recycler whether the footer should stop offering load-more.
     */
    fun setNoMore(noMore: Boolean) {
        rvKsMembershipRes.setNoMore(noMore)
    }

    private val ksMembershipResAdapter: ItemAdapter<FeedTemplateData> by lazy {
        ItemAdapter(mutableListOf<FeedTemplateData>(), object : TypedViewCreator<FeedTemplateData> {
            override fun createView(viewType: Int): View {
                return with(rvKsMembershipRes.context) {
                    when(viewType) {
                        // Matches the value getViewType returns for KsMembership items; every
                        // other class falls through to a feed container view.
                        KsMembership::class.java.name.hashCode() ->
                            KsMembershipItemView(this).apply {
                                layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
                            }
                        else -> FeedContainerView(FeedType.KS_ACCOUNT, this)
                    }
                }
            }

            // View types are keyed by the item's class name
            override fun getViewType(position: Int, t: FeedTemplateData): Int {
                return t::class.java.name.hashCode()
            }
        }).apply {
            // The cast to KsMembership is valid only because KsMembershipItemView is created just
            // for that class's view type.
            setItemBinder(ItemAdapter.ItemBinder { holder, position, viewType, item ->
                when (val view = holder.itemView) {
                    is KsMembershipItemView -> view.bindData(item as KsMembership)
                    is FeedContainerView -> view.bindData(item)
                    else -> Unit
                }
            })
        }
    }

    fun replaceMemberships(membershipRes: List<FeedTemplateData>) {
        ksMembershipResAdapter.setItems(membershipRes)
        rvKsMembershipRes.refreshComplete()
    }

    fun appendMemberships(membershipRes: List<FeedTemplateData>) {
        ksMembershipResAdapter.addItems(membershipRes)
        rvKsMembershipRes.loadMoreComplete()
    }

    /**
     * Ends the refresh state without touching the items.
     */
    fun finishLoading() {
        rvKsMembershipRes.refreshComplete()
    }
}
