/*
 * Defines how the story tab and its presenter talk. loadData asks for the story categories. The
 * view either receives them in a StoryHomeEntity or gets an error. subscribe and unsubscribe
 * handle event bus registration.
 */
package ai.ling.luka.app.unit.story

import ai.ling.luka.app.base.BasePresenter
import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.repo.entity.StoryHomeEntity

interface StoryContract {

    interface StoryView : BaseView<StoryPresenter> {
        fun showStoryHomeEntity(entity: StoryHomeEntity)
        fun showError(error: ErrorEntity)
    }

    interface StoryPresenter : BasePresenter {
        fun loadData()
        override fun subscribe() = registerEventBus()
        override fun unsubscribe() = unregisterEventBus()
    }
}
