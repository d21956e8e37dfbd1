/*
 * Asks CategoryRepo for main categories and renders the reply, which arrives later as a
 * ResponseEvent on the event bus. loadCategories only starts the request, and showCategories
 * receives the result on the main thread. subscribe must run before a load so the reply reaches
 * this presenter, and detachView stops delivery. Only story and picture-book main-category events
 * are handled.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.MainCategory
import ai.ling.luka.app.model.entity.ui.MainCategoryType
import ai.ling.luka.app.model.exception.NetworkException
import ai.ling.luka.app.model.repo.CategoryRepo
import ai.ling.luka.app.presenter.contract.CountdownView
import ai.ling.luka.app.presenter.contract.MainCategoryBaseContract
import ai.ling.luka.app.presenter.contract.MainCategoryView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CategoryPresenter(private val view: MainCategoryView) : MainCategoryBaseContract {

    /**
     * Reached only for a NetworkException. It calls onTick when the view also implements
     * CountdownView and does nothing otherwise.
     */
    private fun showNetworkError() {
        if (view is CountdownView) {
            view.onTick()
        }
    }

    /**
     * Clears the hint first. The categories come back through showCategories, not as a return
     * value.
     */
    fun loadCategories(type: MainCategoryType) {
        view.showHint("")
        CategoryRepo.getMainCategories(type)
    }

    override fun registerEventBus() {
        super<MainCategoryBaseContract>.registerEventBus()
    }

    override fun unregisterEventBus() {
        super<MainCategoryBaseContract>.unregisterEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showCategories(categories: ResponseEvent<List<MainCategory>>) {
        // EventBus matches events by class and generic arguments are erased, so other list replies
        // reach this method too. Anything that is not one of the two category types is dropped.
        if (categories.eventType != EventType.GET_STORY_MAIN_CATEGORY
                && categories.eventType != EventType.GET_PICTURE_BOOK_MAIN_CATEGORY)
            return

        // The hint is hidden for every handled reply, whether it succeeded or failed.
        view.hideHint()
        with(categories) {
            when {
                // With no error and null data, run is skipped and the view gets no list, empty or
                // error call. An empty list goes to showCategoryEmpty instead.
                error == null -> data?.run {
                    if (isEmpty()) {
                        view.showCategoryEmpty()
                    } else {
                        view.showCategoryList(this)
                    }
                }
                error is NetworkException -> showNetworkError()
                else -> view.showCategoryError(error?.message ?: "")
            }
        }
    }

    override fun subscribe() {
        registerEventBus()
    }

    override fun detachView() {
        unregisterEventBus()
    }
}
