/*
 * Shows story album search results in a three-column grid and loads them page by page through a
 * presenter. It searches by keyword when the query map is empty and by the map otherwise. A
 * refresh resets the page counter to 1 and replaces the items. A load-more asks for page + 1 and
 * advances the counter only when the presenter reports success. The presenter is subscribed in
 * onResume and unsubscribed in onPause. Tapping an item with a non-blank id opens the album
 * screen.
 */
package ai.ling.luka.app.unit.search.storyalbum

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseListFragment
import ai.ling.luka.app.extension.getStringRes
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.repo.entity.StoryAlbumEntity
import ai.ling.luka.app.unit.storyalbum.StoryAlbumActivity
import ai.ling.luka.app.view.item.StoryAlbumItemView
import ai.ling.skel.adapter.ItemAdapter
import ai.ling.skel.adapter.ItemViewFactory
import android.graphics.Rect
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.jcodecraeer.xrecyclerview.BaseRefreshHeader
import org.jetbrains.anko.ctx
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity

class SearchStoryAlbumFragment(keyword: String = "", query: HashMap<String, String> = hashMapOf()) : BaseListFragment(),
        SearchStoryAlbumContract.SearchStoryAlbumView {
    /**
     * Nullable so the adapter is kept when initView runs again.
     */
    private var adapter: ItemAdapter<StoryAlbumEntity>? = null
    internal var keyword: String = keyword
    internal var query: HashMap<String, String> = query
    /**
     * Last page loaded successfully; it goes back to 1 on each refresh.
     */
    private var page = 1

    /**
     * Created with this view as its target; setPresenter can replace it later.
     */
    private var presenter: SearchStoryAlbumContract.SearchStoryAlbumPresenter = SearchStoryAlbumPresenterImpl(this)

    override fun initView() {
        super.initView()
        setRefreshEnabled(true)
        setLoadMoreEnabled(true)

        if (adapter == null) { //如果没有adapter，新建。如果有adapter，则不需要再重新创建。
            adapter = ItemAdapter(ArrayList<StoryAlbumEntity>(), object : ItemViewFactory {
                override fun createView(viewType: Int): StoryAlbumItemView = StoryAlbumItemView(ctx)
            })

            val mLayoutManager = GridLayoutManager(ctx, 3)

            setLayoutManager(mLayoutManager)
            setAdapter(adapter!!)
            adapter?.setItemBinder(StoryAlbumViewBinder)
            adapter?.setOnItemClickListener(object : ItemAdapter.ItemClickListener{
                override fun onItemClick(view: View, position: Int, index: Int) {
                    // The click index counts header rows, so headerCount is subtracted to get the
                    // position in the adapter's list.
                    adapter?.getItem(index - headerCount)?.let { item ->
                        val id = item.id

                        if (id != null && id.isNotBlank()) {
                            requireActivity().startActivity<StoryAlbumActivity>("album_id" to id)
                        }
                    }
                }
            })
        }

        // Runs even when the adapter already exists, so each initView reloads the results.
        startRefresh()
    }

    override fun onRefresh() {
        page = 1

        // An empty map selects keyword search. Any entry switches to query search, and then the
        // keyword is not sent.
        if (query.size == 0) {
            this.presenter.searchByKeyword(keyword, 1)
        } else {
            this.presenter.searchByQuery(query, 1)
        }
    }

    override fun onLoadMore() {
        if (query.size == 0) {
            this.presenter.searchByKeyword(keyword, page + 1)
        } else {
            this.presenter.searchByQuery(query, page + 1)
        }
    }


    override fun onLoadMoreSuccess(storyList: List<StoryAlbumEntity>) {
        adapter?.addItems(storyList)

        // The page advances only here. For example, with page at 2 a load-more requests 3, and
        // success sets page to 3.
        page++

        finishLoadMore()
    }

    override fun onRefreshSuccess(storyList: List<StoryAlbumEntity>) {
        // Empty results still go on to setItems, which clears any earlier results from the list.
        if (storyList.isEmpty()) {
            showEmptyView(getStringRes(this, R.string.search_hint_no_result))
        }

        adapter?.setItems(storyList)

        finishRefresh()
    }

    override fun setPresenter(p: SearchStoryAlbumContract.SearchStoryAlbumPresenter) {
        presenter = p
    }

    override fun onResume() {
        super.onResume()

        presenter.subscribe()
    }

    override fun onPause() {
        super.onPause()

        presenter.unsubscribe()
    }

    override fun onError(error: ErrorEntity) {
        // Because onRefresh resets page to 1 before it requests, refresh errors always reach
        // showErrorPage. Load-more errors after a successful page stay inline.
        if (this.page > 1) showLoadMoreError(error) else showErrorPage(error)
    }

    //设置分隔线
    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                if (view is BaseRefreshHeader) {//如果是RecyclerView头，不添加分隔
                    outRect.set(0, 0, 0, 0)
                } else {
                    val position = parent.getChildAdapterPosition(view) - 1 // 减去刷新头 基于0的索引
                    val mDistributePosition: Int = position % 3

                    // 每个图片左、右的边距
                    var leftrightPadding: Int = (parent.width / 3 - dip(101)) / 2

                    // 水平方向分隔
                    val attachTop: Int = 20
                    val attachLeft: Int = 0
                    val attachRight: Int = 0
                    val attachBottom: Int = 8

                    // Positions 0 to 2 form the first row, which gets a 20dp top gap; later rows
                    // get 8dp.
                    var top = if (position in 0..2) dip(attachTop) else dip(attachBottom)

                    // Only the left and top offsets vary. The left offset centers a 101dp cell: a
                    // 1080 px parent at density 3 gives (360 - 303) / 2 = 28 px. The right and
                    // bottom offsets come from attachLeft and attachRight, which are both 0.
                    outRect.set(leftrightPadding, top, dip(attachLeft), dip(attachRight))
                }
            }
        }
    }
}
