/*
 * Loads the main story categories through CategoryRepo and shows them in the story tab. loadData
 * only starts the request. The GET_STORY_MAIN_CATEGORY ResponseEvent arrives later on the main
 * thread, where the categories are converted and wrapped in a StoryHomeEntity.
 */
package ai.ling.luka.app.unit.story

import ai.ling.luka.app.constant.ErrorCodes
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.MainCategory
import ai.ling.luka.app.model.entity.ui.MainCategoryType
import ai.ling.luka.app.model.repo.CategoryRepo
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.repo.entity.StoryHomeEntity
import ai.ling.luka.app.unit.toCategory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The story tab: the story categories of the server
 */
class StoryPresenterImpl(private val view: StoryContract.StoryView) : StoryContract.StoryPresenter {

    /**
     * Returns immediately. The answer comes back through onResponse.
     */
    override fun loadData() = CategoryRepo.getMainCategories(MainCategoryType.STORY)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResponse(event: ResponseEvent<*>) {
        if (event.eventType != EventType.GET_STORY_MAIN_CATEGORY) {
            return
        }
        if (event.error == null) {
            // Only the list shape is checked. Elements that are not MainCategory are dropped, and
            // a payload that is not a list gives an empty category list instead of an error.
            val categories = (event.data as? List<*>).orEmpty().filterIsInstance<MainCategory>().map { it.toCategory() }
            view.showStoryHomeEntity(StoryHomeEntity(categories = categories))
        } else {
            view.showError(ErrorEntity(ErrorCodes.serverMessageCode(), event.error?.message ?: ""))
        }
    }
}
