/*
 * Lists the albums of one collection page by page and opens an album's detail on tap. The activity
 * is the view for SynoLorPresenter. start loads the first page with the flag true, and the
 * fragment's load-more callback asks for later pages with false. The presenter answers through
 * showAlbum, which sets the title and replaces the list, or through showStories, which appends.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.entity.ui.StoryAlbum
import ai.ling.luka.app.page.fragment.StoryListFragment
import ai.ling.luka.app.presenter.SynoLorPresenter
import ai.ling.luka.app.presenter.contract.StoryAlbumView2
import ai.ling.luka.app.view.ToastUtils
import org.jetbrains.anko.startActivity

/**
 * 专辑合集（listen_album_collection_id）：合集内的专辑分页列出，点击进入专辑详情
 */
class ListenAlbumCollectionActivity : CoordinatorActivity(), StoryAlbumView2 {

    /**
     * Set in start before the first load; the load-more lambda reads it when called, so later
     * pages use the same id.
     */
    private var collectionId = ""

    private val presenter by lazy { SynoLorPresenter(this) }

    /**
     * Lazy, so the fragment and its callbacks are created when start first shows it.
     */
    private val albumListFragment by lazy {
        StoryListFragment().apply {
            isLoadMoreEnable = true
            onStartLoadMore = { presenter.loadSynoLor(collectionId, false) }
            onItemClick = { _, _, position ->
                getStory(position)?.let {
                    startActivity<AlbumDetailActivity>("intent_story_album_id" to it.albumId)
                }
            }
        }
    }

    override fun start() {
        super.start()
        collectionId = intent.getStringExtra("listen_album_collection_id").orEmpty()
        showFragment(albumListFragment)
        presenter.subscribe()
        presenter.loadSynoLor(collectionId, true)
    }

    /**
     * Undoes what start set up: the event bus registration is removed, then the view is detached
     * from the presenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.unregisterEventBus()
        presenter.detachView()
    }

    override fun showAlbum(storyAlbum: StoryAlbum) {
        title = storyAlbum.name
        albumListFragment.setStoryList(storyAlbum.storyList)
    }

    override fun showStories(story: List<Story>) {
        albumListFragment.appendStories(story)
    }

    /**
     * An empty result only stops the refresh indicator; the list keeps whatever it already showed.
     */
    override fun showAlbumEmpty() {
        albumListFragment.stopRefreshing()
    }

    override fun showAlbumError(errorMsg: String) {
        ToastUtils.showDefault(errorMsg)
    }

    /**
     * Shows the common network-error text as a toast.
     */
    override fun showAlbumLoading() {
        ToastUtils.showDefault(getContextString(R.string.common_network_error))
    }

    /**
     * The hint text is ignored; the shared loading indicator is shown instead.
     */
    override fun showHint(extraHint: String) {
        showLoading()
    }

    override fun hideHint() {
        hideLoading()
    }
}
