/*
 * Declares the feedback screen: the presenter loads categories and submits feedback, and the view
 * shows the categories, a category load failure, a submit success or a toast text.
 */
package ai.ling.luka.app.unit.feedback

import ai.ling.luka.app.base.BasePresenter
import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.repo.entity.FeedbackCategoriesEntity
import ai.ling.luka.app.repo.entity.request.FeedbackEntity

interface FeedbackContract {

    interface View : BaseView<Presenter> {
        fun showCategories(entity: FeedbackCategoriesEntity)
        fun getFeedbackCategoriesFailed(error: ErrorEntity)
        fun onSubmitSucceeded()
        fun showToast(str: String)
    }

    interface Presenter : BasePresenter {
        fun loadFeedbackCategories()
        fun submitFeedback(feedback: FeedbackEntity)
    }
}
