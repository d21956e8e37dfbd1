/*
 * Wraps two feedback GraphQL calls in LiveData. One loads the category list as a Resource that
 * starts at Loading; the other sends one feedback entry and reports success as a Boolean. Results
 * arrive through executor callbacks via postValue, so observers receive them on the main thread.
 */
package ai.ling.luka.app.model.repo

import ai.ling.api.type.FeedbackInput
import app.about.CreateFeedbackMutation
import app.about.FeedbackCategoriesQuery
import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.api.exception.ApiException
import ai.ling.luka.app.model.entity.ui.Category
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object OnlineFeedbackRepo {
    val instance: OnlineFeedbackRepo
        get() = this

    fun getQuestionTypeList(): LiveData<Resource<List<Category>>> {
        // value is assigned directly, which LiveData allows only on the main thread, so this
        // method must be called there. Later updates use postValue.
        return MutableLiveData<Resource<List<Category>>>().also { liveData ->
            liveData.value = Resource.Loading()
            ApiTaskExecutorManager.createExecutor<FeedbackCategoriesQuery.Data>() { data: FeedbackCategoriesQuery.Data?, apiException: ApiException?, _: String? ->
                if (apiException == null) {
                    // If data or its category list is null, nothing further is posted and the
                    // LiveData stays at Loading.
                    data?.let { it ->
                        it.feedbackCategories()?.map {
                            Category(
                                it.fragments().feedbackCategoryFragment().id(),
                                it.fragments().feedbackCategoryFragment().name()
                            )
                        }?.let { list: List<Category> ->
                            liveData.postValue(Resource.Success(list))
                        }
                    }
                } else {
                    // The Error carries only the exception message.
                    liveData.postValue(Resource.Error(apiException.message))
                }
            }?.updateData(FeedbackCategoriesQuery())
        }
    }

    fun submitFeedback(categoryId: String, word: String): LiveData<Boolean> {
        // Posts true when the mutation finished without an ApiException and false otherwise; the
        // returned data is not inspected. If createExecutor returns null, no request is sent and
        // nothing is ever posted.
        return MutableLiveData<Boolean>().also { liveData ->
            ApiTaskExecutorManager.createExecutor<CreateFeedbackMutation.Data>() { data: CreateFeedbackMutation.Data?, apiException: ApiException?, _: String? ->
                liveData.postValue(apiException == null)
            }?.fetchData(CreateFeedbackMutation(FeedbackInput.builder().feedbackCategoryId(categoryId).content(word).build()))
        }
    }
}
