/*
 * Reads the category list and submits feedback through LiveData from the repo, each observed by
 * observeOnce until a final value comes. No event bus is used, so neither call depends on
 * registration.
 */
package ai.ling.luka.app.unit.feedback

import ai.ling.luka.app.R
import ai.ling.luka.app.constant.ErrorCodes
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.repo.OnlineFeedbackRepo
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.repo.entity.FeedbackCategoriesEntity
import ai.ling.luka.app.repo.entity.request.FeedbackEntity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Feedback categories and submissions through [OnlineFeedbackRepo]
 */
class FeedbackPresenter(private val view: FeedbackContract.View) : FeedbackContract.Presenter {

    override fun loadFeedbackCategories() {
        OnlineFeedbackRepo.getQuestionTypeList().observeOnce { result ->
            when (result) {
                is Resource.Success -> view.showCategories(FeedbackCategoriesEntity(result.data ?: emptyList()))
                is Resource.Error -> view.getFeedbackCategoriesFailed(ErrorEntity(ErrorCodes.serverMessageCode(), result.message ?: ""))
                else -> return@observeOnce false
            }
            // Reached only after success or error; loading or any other state has already returned
            // false, so observing goes on.
            true
        }
    }

    override fun submitFeedback(feedback: FeedbackEntity) {
        // The first boolean is final, and false shows the network-unavailable text instead of a
        // server message.
        OnlineFeedbackRepo.submitFeedback(feedback.category_id, feedback.content).observeOnce { succeeded ->
            if (succeeded) {
                view.onSubmitSucceeded()
            } else {
                view.showToast(getAppString(R.string.global_common_network_unavailable))
            }
            true
        }
    }

    /**
     * Observes until [onValue] takes a value (returns true)
     */
    private fun <T> LiveData<T>.observeOnce(onValue: (T) -> Boolean) {
        observeForever(object : Observer<T> {
            override fun onChanged(value: T) {
                if (onValue(value)) {
                    // Removal happens inside onChanged, so a callback that never returns true
                    // keeps the observer attached for good.
                    removeObserver(this)
                }
            }
        })
    }
}
