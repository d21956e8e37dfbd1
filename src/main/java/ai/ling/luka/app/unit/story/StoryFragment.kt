/*
 * Shows the story home screen as a pull-to-refresh list. A search button, a banner and a category
 * strip are fixed headers above a list of album topics. start() builds the headers and the topic
 * adapter, then begins a refresh. onRefresh asks the presenter to load data, and results come back
 * through showStoryHomeEntity or showError. The presenter is subscribed in onResume and
 * unsubscribed in onPause, and setPresenter can replace the default one.
 */
package ai.ling.luka.app.unit.story

import ai.ling.luka.app.analysis.AnalysisEventPool
import ai.ling.luka.app.analysis.AnalysisTracker
import ai.ling.luka.app.base.BaseListFragment
import ai.ling.luka.app.constant.ErrorCodes
import ai.ling.luka.app.manager.LukaUriDispatcher
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.repo.entity.CategoriesAlbums
import ai.ling.luka.app.repo.entity.Category
import ai.ling.luka.app.repo.entity.StoryHomeEntity
import ai.ling.luka.app.unit.search.SearchActivity
import ai.ling.luka.app.unit.search.SearchIntentKeys
import ai.ling.luka.app.unit.storycategory.StoryCategoryActivity
import ai.ling.luka.app.unit.webview.WebViewActivity
import ai.ling.luka.app.unit.webview.WebViewExtras
import ai.ling.luka.app.view.SearchBtn
import ai.ling.luka.app.view.item.BannerView
import ai.ling.luka.app.view.item.StoryTypeItemView
import ai.ling.luka.app.view.item.TypeListItemView
import ai.ling.skel.adapter.ItemAdapter
import ai.ling.skel.adapter.ItemViewFactory

import androidx.recyclerview.widget.LinearLayoutManager
import android.view.View

import org.jetbrains.anko.ctx
import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

class StoryFragment: BaseListFragment(), StoryContract.StoryView {

    override fun setPresenter(presenter: StoryContract.StoryPresenter) {
        attachPresenter(presenter)
    }

    override fun start() { super.start()
        // Load-more is off because all topics arrive in the single home response, so
        // pull-to-refresh is the only way to reload.
        recyclerView().pullRefreshEnabled = true
        recyclerView().loadingMoreEnabled = false
        // banner
        bannerView = BannerView(ctx)
        // story categories
        storyTypeView = TypeListItemView(ctx)
        // search btn
        val searchBtn = SearchBtn(ctx)
        searchBtn.onClick {
            startActivity<SearchActivity>(
                    SearchIntentKeys.searchTypeKey() to SearchIntentKeys.storySearchType()) }

        // add view
        recyclerView().addHeaderView(searchBtn)
        recyclerView().addHeaderView(bannerView)
        recyclerView().addHeaderView(storyTypeView)

        // The adapter is built only while topicAdapter is null, so a later start call keeps the
        // existing topic adapter and its rows.
        if (this.topicAdapter == null) {
            setLayoutManager(LinearLayoutManager(activity))
            val factory = AlbumSetItemFactory(this)
            val adapter = ItemAdapter<CategoriesAlbums>(arrayListOf(), factory)
            this.topicAdapter = adapter
            setAdapter(adapter)
            this.topicAdapter?.addItemBinder(AlbumSetBinder)
        }

        this.startRefresh()
    }

    /**
     * Builds a new adapter for the category strip on each call, so every home response replaces
     * the previous categories. Taps are then routed by the tapped category's id.
     */
    private fun bindStoryTypes(categories: List<Category>) {
        val factory = object : ItemViewFactory {
            override fun createView(type: Int): View {
                return StoryTypeItemView(ctx)
            }
        }
        val adapter = ItemAdapter<Category>(categories, factory)
        this@StoryFragment.storyTypeView.setAdapter(adapter)
        adapter.addItemBinder(StoryTypeBinder)
        adapter.setItemClickListener(object: ItemAdapter.ItemClickListener {
            override fun onItemClick(itemView: View?, type: Int, position: Int) {
                val category = adapter.getItem(position)
                // One fixed category id opens a web view (categoryWebUrl, with the flag extra set
                // to true) instead of the category screen. A null item falls into the else branch
                // and sends an empty id.
                if("5bc9a4770da2d81fe38176c8" == category?.id) {
                    requireActivity().startActivity<WebViewActivity>(
                            WebViewExtras.urlKey() to ErrorCodes.categoryWebUrl(),
                            WebViewExtras.flagKey() to true)
                }else {
                    requireActivity().startActivity<StoryCategoryActivity>(
                            "album_category_id" to (category?.id
                                    ?: ""))
                }

            }

        })

    }

    /**
     * In the banner click handler, a click at position 1 reads banners[0]. The analytics event
     * records the unshifted value, so it logs 1.
     */
    override fun showStoryHomeEntity(entity: StoryHomeEntity) {
        this.bannerView.setBannerData(entity.banners)
        // banner positions are 1-based
        this.bannerView.onBannerClick = {
            val seq = it - 1
            val banner = entity.banners[seq]
            val target = banner.target
            LukaUriDispatcher.dispatch(requireActivity(), target)
            // event
            AnalysisTracker.track(AnalysisEventPool.BannerClick,
                    AnalysisTracker.positionKey() to it,
                    AnalysisTracker.pageKey() to "story",
                    AnalysisTracker.targetKey() to target,
                    AnalysisTracker.bannerIdKey() to banner.id,
                    AnalysisTracker.titleKey() to LukaUriDispatcher.getQueryParam(target, LukaUriDispatcher.displayTitleKey)
            )
        }
        // Category taps are handled inside bindStoryTypes, so rebinding here also refreshes their
        // click routing.
        this.bindStoryTypes(entity.categories)

        // A null or empty topics list leaves the rows already shown in place instead of clearing
        // them.
        if(null != entity.topics && !entity.topics.isEmpty()) this.topicAdapter?.setData(entity.topics)

        // Ends the pull-to-refresh state only after the headers and the topic rows have been
        // updated.
        this.finishRefresh()
        this.setNoMore(false)
    }

    // banner
    private lateinit var bannerView: BannerView
    // 全部类型
    private lateinit var storyTypeView: TypeListItemView<Category>
    // album topic item adapter
    private var topicAdapter: ItemAdapter<CategoriesAlbums>? = null

    // presenter
    private var presenter: StoryContract.StoryPresenter = StoryPresenterImpl(this)
    /**
     * Replaces the StoryPresenterImpl created when the fragment was constructed. Later subscribe,
     * unsubscribe and loadData calls go to the new presenter.
     */
    fun attachPresenter(presenter: StoryContract.StoryPresenter) {
        this.presenter = presenter
    }
    override fun onResume() { super.onResume()
        // Subscription follows visibility, paired with unsubscribe in onPause.
        this.presenter.subscribe()
    }

    override fun onPause() { super.onPause()
        this.presenter.unsubscribe()
    }

    override fun showError(error: ErrorEntity) {
        this.showErrorPage(error)
    }

    /**
     * Each refresh reloads the whole home screen through the presenter.
     */
    override fun onRefresh() {
        this.presenter.loadData()
    }
}
