/*
 * Shows a story album and loads its stories page by page into AlbumDetailFragment. start reads the
 * album id, shows the fragment and loads the first page, and the fragment's onLoadMore asks for
 * each further page. The loading flag and the shared PageInfo keep requests in order: one at a
 * time, and none after the last page.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.reset
import ai.ling.luka.app.model.repo.StoryRepo
import ai.ling.luka.app.page.fragment.AlbumDetailFragment
import ai.ling.luka.app.view.ToastUtils
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * 故事专辑详情（intent_story_album_id）：专辑的故事列表与简介，故事列表分页加载
 */
class AlbumDetailActivity : CoordinatorActivity() {

    private var albumId = ""

    private val pageInfo = PageInfo()

    /**
     * True while a request runs. A second load, first page or not, is dropped until it clears.
     */
    private var loading = false

    private val albumDetailFragment by lazy {
        AlbumDetailFragment().apply {
            onLoadMore = { loadAlbum(false) }
        }
    }

    override fun start() {
        super.start()
        albumId = intent.getStringExtra("intent_story_album_id").orEmpty()
        showFragment(albumDetailFragment)
        loadAlbum(true)
    }

    /**
     * 首次加载显示专辑与第一页故事，之后每次追加下一页
     */
    private fun loadAlbum(firstPage: Boolean) {
        // A next-page request is ignored once hasNextPage is false. A first-page request passes as
        // long as nothing is loading.
        if (loading || (!firstPage && !pageInfo.hasNextPage)) {
            return
        }
        if (firstPage) {
            // Resetting clears the paging state, so the repo starts from the first page.
            pageInfo.reset()
        }
        loading = true
        lifecycleScope.launch {
            val album = StoryRepo.getStoryAlbumDetail(albumId, pageInfo)
            // Cleared before the result is checked, so after a failure the next scroll or reload
            // can try again.
            loading = false
            when {
                // A null result only shows a network error toast and leaves the shown stories as
                // they are.
                album == null -> ToastUtils.showDefault(getContextString(R.string.common_network_error))
                firstPage -> {
                    title = album.name
                    albumDetailFragment.showAlbum(album)
                }
                else -> albumDetailFragment.addStories(album.storyList)
            }
        }
    }

    fun getAlbumId(): String = albumId

    /**
     * The analytics value is the album id itself.
     */
    fun getAlbumAnalyticsValue(): String = albumId
}
