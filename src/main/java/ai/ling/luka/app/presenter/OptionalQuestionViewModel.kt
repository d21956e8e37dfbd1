/*
 * Backs a screen showing one optional question for a course lesson, with its answers sorted by
 * popularity or by date. fetchOptionalQuestion must succeed first, since the sort and paging
 * methods read the question id from questionData and do nothing while it is blank. Answer lists
 * are posted as one mixed list: the question, a SortType marker, then the answers. Like, dislike
 * and publish each observe a repository LiveData forever until it first emits, and then pass that
 * result on to a single-event LiveData. Only the date ordering is paged, through the shared
 * pageInfo.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.ui.OptionalQuestion
import ai.ling.luka.app.model.entity.ui.OptionalQuestionAnswer
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.SortType
import ai.ling.luka.app.model.entity.ui.noMore
import ai.ling.luka.app.model.entity.ui.isFirstPage
import ai.ling.luka.app.model.entity.ui.refreshWith
import ai.ling.luka.app.model.entity.ui.ParentAreaData
import ai.ling.luka.app.model.js.JsPublishQuestion
import ai.ling.luka.app.model.repo.ParentAreaRepo
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.utils.SingleLiveEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

class OptionalQuestionViewModel : ViewModel() {
    /**
     * Page size for popularity requests; date requests use 20 instead.
     */
    private val pageSize = 10

    /**
     * MediatorLiveData sources are added on every fetch and never removed, so each call adds one
     * more listener.
     */
    private val _questionData = MediatorLiveData<Resource<OptionalQuestion>>()
    private val _popularAnswers = MediatorLiveData<Resource<List<ParentAreaData>>>()
    private val _dateAnswers = MediatorLiveData<Resource<List<ParentAreaData>>>()

    /**
     * Paging state shared by sortByDate and loadMoreAnswers; it is also what isFirstPage and
     * noMoreEvent report.
     */
    private val pageInfo: PageInfo = PageInfo().also { it.pageSize = 20 }
    private val _noMoreEvent = SingleLiveEvent<Boolean>()
    private val _answerEvent = SingleLiveEvent<Resource<OptionalQuestionAnswer>>()
    private val _answerActionEvent = SingleLiveEvent<Resource<OptionalQuestionAnswer>>()
    private val _publishEvent = SingleLiveEvent<Resource<JsPublishQuestion>>()

    val answerEvent: LiveData<Resource<OptionalQuestionAnswer>>
        get() = _answerEvent

    val noMoreEvent: LiveData<Boolean>
        get() = _noMoreEvent

    val questionData: LiveData<Resource<OptionalQuestion>>
        get() = _questionData

    val publishEvent: LiveData<Resource<JsPublishQuestion>>
        get() = _publishEvent

    val answersByDate: LiveData<Resource<List<ParentAreaData>>>
        get() = _dateAnswers

    val answersByPopularity: LiveData<Resource<List<ParentAreaData>>>
        get() = _popularAnswers

    val answerActionEvent: LiveData<Resource<OptionalQuestionAnswer>>
        get() = _answerActionEvent

    fun isFirstPage(): Boolean {
        return pageInfo.isFirstPage()
    }

    /**
     * Detaches itself on the first emission, so only that first value reaches answerActionEvent.
     */
    private class AnswerActionObserver(private val data: LiveData<Resource<OptionalQuestionAnswer>>,
                                       private val model: OptionalQuestionViewModel
    ) : Observer<Resource<OptionalQuestionAnswer>> {
        override fun onChanged(t: Resource<OptionalQuestionAnswer>) {
            data.removeObserver(this)

            model._answerActionEvent.postValue(t)
        }
    }

    /**
     * Same one-shot pattern as AnswerActionObserver, but it posts to answerEvent, which likeAnswer
     * uses.
     */
    private class AnswerObserver(private val data: LiveData<Resource<OptionalQuestionAnswer>>,
                                 private val model: OptionalQuestionViewModel
    ) : Observer<Resource<OptionalQuestionAnswer>> {
        override fun onChanged(t: Resource<OptionalQuestionAnswer>) {
            data.removeObserver(this)

            model._answerEvent.postValue(t)
        }
    }

    /**
     * Maps the repository's Boolean result to the published question itself, so observers get back
     * the request they sent; a null error message becomes an empty string, and any other state
     * posts nothing.
     */
    private class PublishObserver(private val data: LiveData<Resource<Boolean>>,
                                  private val model: OptionalQuestionViewModel,
                                  private val question: JsPublishQuestion
    ) : Observer<Resource<Boolean>> {
        override fun onChanged(t: Resource<Boolean>) {
            data.removeObserver(this)

            if (t is Resource.Success) {
                model._publishEvent.postValue(Resource.Success(question))
            } else if (t is Resource.Error) {
                model._publishEvent.postValue(Resource.Error(t.message ?: ""))
            }
        }
    }

    /**
     * The result goes to answerEvent, while dislikeAnswer reports to answerActionEvent.
     */
    fun likeAnswer(answer: OptionalQuestionAnswer) {
        val data = ParentAreaRepo.instance.likeQuestionAnswer(answer)
        data.observeForever(AnswerObserver(data, this))
    }

    fun loadMoreAnswers() {
        // A missing question or a null id both become blank, and that stops the request.
        val id = _questionData.value?.data?.questionId ?: ""
        if (id.isNotBlank()) {
            val data = ParentAreaRepo.instance.fetchOptionalQuestionAnswers(id, pageInfo,
                    ParentAreaRepo.OptionalQuestionAnswerSortType.Date)
            _dateAnswers.addSource(data) { answerData ->
                if (answerData is Resource.Success) {
                    // pageInfo is refreshed from itself here, where sortByDate refreshes it from a
                    // fresh PageInfo.
                    pageInfo.refreshWith(pageInfo)
                    // Only the new page of answers is posted, with no question or SortType header,
                    // so the view can append it to the list it already has.
                    val value = (answerData.data ?: emptyList()).map { it as ParentAreaData }
                    _dateAnswers.postValue(Resource.Success(value))
                    _noMoreEvent.postValue(pageInfo.noMore)
                } else {
                    _dateAnswers.postValue(Resource.Error(answerData.message ?: ""))
                }
            }
        }
    }

    /**
     * Restarts the date ordering from a fresh PageInfo of size 20. The shared pageInfo is updated
     * only once the request succeeds, so a failed request leaves the paging state unchanged.
     */
    fun sortByDate() {
        val id = _questionData.value?.data?.questionId ?: ""
        val info = PageInfo().also { it.pageSize = 20 }
        if (id.isNotBlank()) {
            val data = ParentAreaRepo.instance.fetchOptionalQuestionAnswers(id, info,
                    ParentAreaRepo.OptionalQuestionAnswerSortType.Date)
            _dateAnswers.addSource(data) { answerData ->
                if (answerData is Resource.Success) {
                    pageInfo.refreshWith(info)
                    val ques = _questionData.value?.data
                    // listOfNotNull drops the question if it is null. For example, a question with
                    // 3 answers posts 5 items: the question, SortType(false), then the 3 answers.
                    // The cast requires every element to be a ParentAreaData.
                    val value = listOfNotNull( ques, SortType(false))
                            .plus(answerData.data ?: emptyList())
                            .map { it as ParentAreaData }
                    _dateAnswers.postValue(Resource.Success(value))
                    _noMoreEvent.postValue(pageInfo.noMore)
                } else {
                    _dateAnswers.postValue(Resource.Error(answerData.message ?: ""))
                }
            }
        }
    }

    /**
     * Popularity results come from a single request of pageSize items and are not paged.
     */
    fun sortByPopularity() {
        val id = _questionData.value?.data?.questionId ?: ""
        if (id.isNotBlank()) {
            val info = PageInfo().also { it.pageSize = pageSize }
            val data = ParentAreaRepo.instance.fetchOptionalQuestionAnswers(id, info,
                    ParentAreaRepo.OptionalQuestionAnswerSortType.Popularity)
            _popularAnswers.addSource(data) { answerData ->
                if (answerData is Resource.Success) {
                    val ques = _questionData.value?.data
                    // SortType() with default arguments marks the popularity ordering, where
                    // sortByDate passes false.
                    val value = listOfNotNull( ques, SortType())
                            .plus(answerData.data ?: emptyList())
                            .map { it as ParentAreaData }
                    _popularAnswers.postValue(Resource.Success(value))
                    // Always true, so the view never asks for more popularity results.
                    _noMoreEvent.postValue(true)
                } else {
                    _popularAnswers.postValue(Resource.Error(answerData.message ?: ""))
                }
            }
        }
    }

    /**
     * Only the course, lesson and question ids go to the repository; the full object is kept for
     * PublishObserver to post back.
     */
    fun publishQuestion(jsPublishQuestion: JsPublishQuestion) {
        val data = ParentAreaRepo.instance.publishOptionalQuestion(jsPublishQuestion.courseID, jsPublishQuestion.lessonId, jsPublishQuestion.optionalQuestionID)
        data.observeForever(PublishObserver(data, this, jsPublishQuestion))
    }

    /**
     * Sends a "see_parent_zone" event for the lesson and does not observe any result.
     */
    fun recordParentZoneView(lessonId: String) {
        ParentAreaRepo.instance.reportCheckoutParentAreaEvent("see_parent_zone", lessonId)
    }

    fun trackLessonAccess(courseId: String, lessonId: String) {
        ParentAreaRepo.instance.reportParentZonePageViews(courseId, lessonId)
    }

    /**
     * Same one-shot pattern as likeAnswer, but the result goes to answerActionEvent.
     */
    fun dislikeAnswer(answer: OptionalQuestionAnswer) {
        val data = ParentAreaRepo.instance.dislikeQuestionAnswer(answer)
        data.observeForever(AnswerActionObserver(data, this))
    }

    /**
     * Blank course or lesson ids post nothing, not even Loading.
     */
    fun fetchOptionalQuestion(courseId: String, lessonId: String) {
        if (courseId.isNotBlank() && lessonId.isNotBlank()) {
            // Loading is posted before the request, so the view can show progress right away.
            _questionData.postValue(Resource.Loading())
            val data = ParentAreaRepo.instance.fetchOptionalQuestion(courseId, lessonId)
            // Success posts the question and then starts the popularity fetch at once, so the
            // first answer list needs no separate sortByPopularity call. Any other state is
            // forwarded unchanged.
            _questionData.addSource(data) { question ->
                if (question is Resource.Success) {
                    _questionData.postValue(question)
                    val questionId = question.data?.questionId ?: ""

                    val popularData = ParentAreaRepo.instance.fetchOptionalQuestionAnswers(questionId,
                            PageInfo().also { it.pageSize = pageSize },
                            ParentAreaRepo.OptionalQuestionAnswerSortType.Popularity
                    )

                    // Builds the same header as sortByPopularity, but uses the question from this
                    // emission rather than rereading questionData.
                    _popularAnswers.addSource(popularData) { answerData ->
                        if (answerData is Resource.Success) {
                            val value = listOfNotNull( question.data, SortType())
                                    .plus(answerData.data ?: emptyList())
                                    .map { it as ParentAreaData }
                            _popularAnswers.postValue(Resource.Success(value))
                            _noMoreEvent.postValue(true)
                        } else {
                            _popularAnswers.postValue(Resource.Error(answerData.message ?: ""))
                        }
                    }
                } else {
                    _questionData.postValue(question)
                }
            }
        }
    }
}
