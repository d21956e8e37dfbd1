/*
 * Shows albums in a three-column grid with pull-to-refresh and load-more. Loads go through a
 * StoryAlbumListContract presenter, which answers with showAlbums, showMoreAlbums or onError. A
 * refresh asks for page 1 and a load-more for page + 1. The page counter moves only when results
 * arrive, so a failed load-more asks for the same page again. The isTopic flag picks
 * loadTopicAlbums over loadAlbums for the same id. The presenter is started on resume and stopped
 * on pause.
 */
package ai.ling.luka.app.unit.storycategory

import ai.ling.luka.app.base.BaseListFragment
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

class StoryAlbumListFragment(private val albumId: String, private val isTopic: Boolean = false)
    : BaseListFragment(), StoryAlbumListContract.View {

    constructor() : this("", false)


    private var presenter: StoryAlbumListContract.Presenter = StoryAlbumListPresenter(this)
    private var adapter: ItemAdapter<StoryAlbumEntity>? = null
    /**
     * Last page shown: 1 after a refresh, and one higher after each successful load-more.
     */
    private var page: Int = 1
    /**
     * True while the latest request is a load-more rather than a refresh.
     */
    private var loadingMore: Boolean = false

    override fun setPresenter(presenter: StoryAlbumListContract.Presenter) {
        this.presenter = presenter
    }

    override fun initViews() {
        setRefreshEnabled(true)
        setLoadMoreEnabled(true)

        // The adapter is built once. A later initViews keeps it and its items and only hides the
        // loading view and restarts the refresh.
        if (adapter == null) {
            adapter = ItemAdapter(mutableListOf(), object: ItemViewFactory {
                override fun createView(viewType: Int): StoryAlbumItemView {
                    return StoryAlbumItemView(ctx)
                }
            })

            setLayoutManager(GridLayoutManager(ctx, 3))

            setAdapter(adapter!!)

            adapter?.setItemBinder(StoryAlbumItemBinder)
            adapter?.setItemClickListener(object: ItemAdapter.ItemClickListener {
                override fun onItemClick(view: View?, viewType: Int, dataPos: Int) {
                    // Click positions count header rows, so headerCount is subtracted to index the
                    // adapter's data. A missing or blank id opens nothing.
                    val id = adapter?.getItem(dataPos - this@StoryAlbumListFragment.headerCount)?.id
                    if (!id.isNullOrBlank()) {
                        this@StoryAlbumListFragment.requireActivity().startActivity<StoryAlbumActivity>("album_id" to id)
                    }
                }
            })
        }

        hideLoadingView()
        startRefresh()
    }

    override fun onRefresh() {
        loadingMore = false
        page = 1
        if (isTopic) {
            presenter.loadTopicAlbums(albumId,1)
        } else {
            presenter.loadAlbums(albumId,1)
        }
    }

    override fun onLoadMore() {
        loadingMore = true
        if (isTopic) {
            presenter.loadTopicAlbums(albumId, page + 1)
        } else {
            presenter.loadAlbums(albumId, page + 1)
        }
    }

    /**
     * Appends the results and advances the counter. For example, page 2 becomes 3, so the next
     * load-more asks for page 4.
     */
    override fun showMoreAlbums(storyList: List<StoryAlbumEntity>) {
        adapter?.addItems(storyList)
        page++
        finishLoadMore()
    }

    /**
     * Replaces all items and resets the counter, so the next load-more asks for page 2.
     */
    override fun showAlbums(storyList: List<StoryAlbumEntity>) {
        adapter?.setItems(storyList)
        page = 1
        finishRefresh()
    }

    override fun onResume() {
        super.onResume()
        presenter.start()
    }

    override fun onPause() {
        super.onPause()
        presenter.stop()
    }

    override fun onError(error: ErrorEntity) {
        // Until a second page has loaded, a refresh error shows the full error view. A load-more
        // error, or any error after that, shows only the load-more error.
        if (page <= 1 && !loadingMore) {
            showErrorPage(error)
        } else {
            showLoadMoreError(error)
        }
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                if (view is BaseRefreshHeader) {
                    outRect.set(0, 0, 0, 0)
                    return
                }

                // Adapter position 0 is taken to be the refresh header, so the first album gets
                // pos 0.
                val pos = parent.getChildAdapterPosition(view) - 1
                val column = pos % 3
                // Each cell is a third of the list width, and the left inset centres a 101dp item
                // in it. For example, a 1080px list at 3x density gives (360 - 303) / 2 = 28px.
                val leftOffset = (parent.width / 3 - requireActivity().dip(101)) / 2
                // The first row (pos 0 to 2) gets 20dp above it, and later rows get 8dp.
                val topOffset = if (pos in 0..2) requireActivity().dip(20) else requireActivity().dip(8)
                val rightOffset = requireActivity().dip(0)
                val bottomOffset = requireActivity().dip(0)
                outRect.set(leftOffset, topOffset, rightOffset, bottomOffset)
            }
        }
    }
}
