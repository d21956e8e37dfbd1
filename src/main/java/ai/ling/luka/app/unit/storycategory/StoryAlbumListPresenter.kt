/*
 * Loads the albums of a second-level category through StoryRepo, one page at a time. A topic id is
 * loaded exactly like a category id. The GET_STORY_ALBUM_LIST ResponseEvent arrives on the main
 * thread. onResponse checks it against the category of the latest call, then replaces or extends
 * the list.
 */
package ai.ling.luka.app.unit.storycategory

import ai.ling.luka.app.constant.ErrorCodes
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.StoryAlbumWrapper
import ai.ling.luka.app.model.repo.StoryRepo
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.unit.toAlbumEntity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The albums of a category (or of a topic, which is a category of albums), page by page
 */
class StoryAlbumListPresenter(private val view: StoryAlbumListContract.View) : StoryAlbumListContract.Presenter {

    /**
     * A fresh PageInfo is used for each first page. Later pages reuse the same object.
     */
    private var pageInfo = PageInfo()
    /**
     * Category of the latest request. Responses for any other category are dropped.
     */
    private var categoryId = ""
    private var firstPage = true

    override fun loadAlbums(categoryId: String, page: Int) {
        this.categoryId = categoryId
        firstPage = page <= 1
        if (firstPage) {
            pageInfo = PageInfo()
        }
        StoryRepo.getStoryAlbumsOfSecondCategory(categoryId, pageInfo)
    }

    /**
     * Topics share the category request and the category filter.
     */
    override fun loadTopicAlbums(topicId: String, page: Int) = loadAlbums(topicId, page)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResponse(event: ResponseEvent<*>) {
        if (event.eventType != EventType.GET_STORY_ALBUM_LIST) {
            return
        }
        val wrapper = event.data as? StoryAlbumWrapper
        // This check runs before the category check, so an error is shown whatever category it
        // came from.
        if (event.error != null || wrapper == null) {
            view.onError(ErrorEntity(ErrorCodes.serverMessageCode(), event.error?.message ?: ""))
            return
        }
        // For example, after switching from category "a" to "b", a late answer for "a" is ignored.
        if (wrapper.categoryId != categoryId) {
            return
        }
        val albums = wrapper.storyAlbums.map { it.toAlbumEntity() }
        // Uses the flag of the most recent load call.
        if (firstPage) view.showAlbums(albums) else view.showMoreAlbums(albums)
    }
}
