/*
 * Passes straight through to OnlineFeedbackRepo, returning its LiveData for the feedback
 * categories and for a feedback submission, so the caller observes the results.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.ui.Category
import ai.ling.luka.app.model.repo.OnlineFeedbackRepo
import ai.ling.luka.app.model.repo.Resource
import androidx.lifecycle.LiveData

class OnlineFeedbackPresenter {

    fun getCategories(): LiveData<Resource<List<Category>>> {
        return OnlineFeedbackRepo.instance.getQuestionTypeList()
    }

    fun getCategoryWordFeedback(categoryId:String, word:String): LiveData<Boolean> {
        return OnlineFeedbackRepo.instance.submitFeedback(categoryId, word)
    }
}
