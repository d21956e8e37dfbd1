/*
 * Holds the state for a parent-area topic screen: it loads one question, then pages of its
 * comments, and sends comment actions to ParentAreaRepo. fetchTopic has to run first, because
 * every comment fetch reads the topic id from questionData and returns early when that id is
 * blank. Comment lists go out through MediatorLiveData sources added for each request, and
 * pageInfo and sortType are shared by the sort methods and loadMoreComments. The one-shot actions
 * post Loading, then attach a nested observer with observeForever that removes itself on the first
 * value and passes that value to a SingleLiveEvent.
 */
package ai.ling.luka.app.presenter

import ai.ling.lib.skel.utils.NetworkUtils
import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.model.entity.ui.OptionalQuestion
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.ParentAreaData
import ai.ling.luka.app.model.entity.ui.SortType
import ai.ling.luka.app.model.entity.ui.TopicComment
import ai.ling.luka.app.model.entity.ui.noMore
import ai.ling.luka.app.model.entity.ui.isFirstPage
import ai.ling.luka.app.model.entity.ui.refreshWith
import ai.ling.luka.app.model.repo.ParentAreaRepo
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.utils.SingleLiveEvent
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class ParentTopicViewModel(app: Application) : AndroidViewModel(app) {
    private val pageSize = 20
    /**
     * Shared paging cursor. The sort methods and fetchTopic overwrite it through refreshWith only
     * after a successful first-page fetch, and every successful load reads its noMore flag.
     */
    private val pageInfo = PageInfo().apply {
        this.pageSize = this@ParentTopicViewModel.pageSize
    }

    /**
     * Set by the last sort call or by fetchTopic. loadMoreComments uses it to pick both the
     * repository ordering and the output LiveData.
     */
    private var sortType = ParentAreaRepo.OptionalQuestionAnswerSortType.Popularity

    private val questionData = MediatorLiveData<Resource<OptionalQuestion>>()
    private val popularityComments = MediatorLiveData<Resource<List<ParentAreaData>>>()
    private val dateComments = MediatorLiveData<Resource<List<ParentAreaData>>>()
    /**
     * Receives pageInfo.noMore after each successful load, so the view can stop asking for more
     * pages.
     */
    private val noMoreEvent = SingleLiveEvent<Boolean>()

    private val publishCommentEvent = SingleLiveEvent<Resource<TopicComment>>()
    private val postCommentEvent = SingleLiveEvent<Resource<TopicComment>>()
    private val likeEvent = SingleLiveEvent<Resource<TopicComment>>()
    private val replyToCommentEvent = SingleLiveEvent<Resource<TopicComment>>()

    /**
     * Resolved from resources on each read instead of being cached when the model is built.
     */
    private val noNetworkMessage: String
        get() = getApplication<Application>().getContextString(R.string.no_network_available)

    private val restrictedContentMessage: String
        get() = getApplication<Application>().getContextString(R.string.restricted_content)

    /**
     * Returns the popularityComments mediator, which fetchTopic and both sort methods fill with
     * full first-page lists.
     */
    fun getDateComments(): LiveData<Resource<List<ParentAreaData>>> = popularityComments

    fun getLikeEvent(): LiveData<Resource<TopicComment>> = likeEvent

    fun getPublishCommentEvent(): LiveData<Resource<TopicComment>> = publishCommentEvent

    fun getPostCommentEvent(): LiveData<Resource<TopicComment>> = postCommentEvent

    fun getNoMoreResult(): LiveData<Boolean> = noMoreEvent

    fun getQuestion(): LiveData<Resource<OptionalQuestion>> = questionData

    fun getReplyResult(): LiveData<Resource<TopicComment>> = replyToCommentEvent

    fun isFirstPage(): Boolean = pageInfo.isFirstPage()

    fun publishComment(comment: TopicComment) {
        // The offline check runs before Loading is posted, so an offline caller sees a single
        // Error and the repository is never called.
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            publishCommentEvent.postValue(Resource.Error(noNetworkMessage))
            return
        }

        publishCommentEvent.postValue(Resource.Loading())
        val source = ParentAreaRepo.instance.likeComment(comment)
        // The observer keeps the source so it can remove itself after the first value, which stops
        // the observeForever registration from outliving the request.
        source.observeForever(PublishCommentObserver(source, this))
    }

    fun loadMoreComments() {
        // With no question loaded there is no topic id. The elvis yields an empty string, and the
        // blank check below ends the call without posting anything.
        val topicId = questionData.value?.data?.topicId ?: ""
        val pageInfo = pageInfo
        if (topicId.isBlank()) {
            return
        }

        // Popularity pages go to popularityComments, and any other sort type goes to dateComments.
        val output =
            if (sortType == ParentAreaRepo.OptionalQuestionAnswerSortType.Popularity) {
                popularityComments
            } else {
                dateComments
            }

        // The shared pageInfo is passed as it stands, so the repository receives the current
        // paging state.
        val source =
            ParentAreaRepo.instance.fetchTopicComments(topicId, pageInfo, sortType)
        output.addSource(source) {
            if (it is Resource.Success) {
                pageInfo.refreshWith(this@ParentTopicViewModel.pageInfo)

                val commentData = ArrayList<ParentAreaData>()
                it.data?.forEach { comment ->
                    commentData.add(comment)
                }
                // This list holds only the new page's comments, with no question row or SortType
                // row, unlike the first-page lists built by the sort methods.
                output.postValue(Resource.Success(commentData))
                noMoreEvent.postValue(pageInfo.noMore)

            } else {
                // Every non-Success value is posted as an Error carrying the source's message, or
                // an empty string when there is none.
                output.postValue(Resource.Error(it.message ?: ""))
            }
        }
    }

    fun sortByDate() {
        sortType = ParentAreaRepo.OptionalQuestionAnswerSortType.Date
        val topicId = questionData.value?.data?.topicId ?: ""
        // A fresh PageInfo starts the date ordering from its first page. It is copied into the
        // shared pageInfo only when the fetch succeeds, so a failed fetch leaves the old cursor in
        // place.
        val info = PageInfo()
        info.pageSize = pageSize
        if (topicId.isBlank()) {
            return
        }

        val source =
            ParentAreaRepo.instance.fetchTopicComments(topicId, info, sortType)
        dateComments.addSource(source) {
            if (it is Resource.Success) {
                pageInfo.refreshWith(info)

                val commentData = ArrayList<ParentAreaData>()
                // Row layout is the question, then a SortType marker, then the comments. A page of
                // 3 comments therefore gives a list of 5 entries.
                questionData.value?.data?.let {
                    commentData.add(it)
                }
                // Passes false here, where sortByPopularity builds the marker with its default
                // argument.
                commentData.add(SortType(false))
                it.data?.forEach { comment ->
                    commentData.add(comment)
                }

                popularityComments.postValue(Resource.Success(commentData))

                noMoreEvent.postValue(pageInfo.noMore)
            } else {
                popularityComments.postValue(Resource.Error(it.message ?: ""))
            }
        }
    }

    fun sortByPopularity() {
        sortType = ParentAreaRepo.OptionalQuestionAnswerSortType.Popularity
        val topicId = questionData.value?.data?.topicId ?: ""
        val info = PageInfo()
        info.pageSize = pageSize
        if (topicId.isBlank()) {
            return
        }

        val source =
            ParentAreaRepo.instance.fetchTopicComments(topicId, info, sortType)
        popularityComments.addSource(source) {
            if (it is Resource.Success) {
                pageInfo.refreshWith(info)

                val commentData = ArrayList<ParentAreaData>()
                questionData.value?.data?.let {
                    commentData.add(it)
                }
                commentData.add(SortType())
                it.data?.forEach { comment ->
                    commentData.add(comment)
                }

                popularityComments.postValue(Resource.Success(commentData))

                noMoreEvent.postValue(pageInfo.noMore)
            } else {
                popularityComments.postValue(Resource.Error(it.message ?: ""))
            }
        }
    }

    fun postComment(commentContent: String) {
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            postCommentEvent.postValue(Resource.Error(noNetworkMessage))
            return
        }

        val topicId = questionData.value?.data?.topicId ?: ""

        postCommentEvent.postValue(Resource.Loading())
        val source =
            ParentAreaRepo.instance.publishCommentTo(topicId, commentContent)
        // The observer passes the repository result to postCommentEvent once and then detaches.
        source.observeForever(PostCommentObserver(source, this))
    }

    fun replyToComment(targetComment: TopicComment, commentContent: String) {
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            replyToCommentEvent.postValue(Resource.Error(noNetworkMessage))
            return
        }

        replyToCommentEvent.postValue(Resource.Loading())
        // A reply is sent to the target comment's id instead of the topic id.
        val source = ParentAreaRepo.instance.publishCommentTo(targetComment.id, commentContent)
        source.observeForever(ReplyToCommentObserver(source, this, targetComment))
    }

    fun likeComment(comment: TopicComment) {
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            likeEvent.postValue(Resource.Error(noNetworkMessage))
            return
        }

        likeEvent.postValue(Resource.Loading())
        val source = ParentAreaRepo.instance.dislikeComment(comment)
        source.observeForever(LikeCommentObserver(source, this))
    }

    fun fetchTopic(courseId: String, lessonId: String) {

        // Both ids must be non-blank. Otherwise nothing is posted and questionData keeps its
        // previous value.
        if (courseId.isNotBlank() && lessonId.isNotBlank()) {
            // Loading a topic resets the ordering to Popularity, so later loadMoreComments calls
            // page by popularity.
            val sortType = ParentAreaRepo.OptionalQuestionAnswerSortType.Popularity

            this@ParentTopicViewModel.sortType = sortType
            questionData.postValue(Resource.Loading())
            val source = ParentAreaRepo.instance.fetchParentTopic(courseId, lessonId)
            questionData.addSource<Resource<OptionalQuestion>>(source) { topic ->
                val info = PageInfo()
                info.pageSize = pageSize
                if (topic is Resource.Success) {
                    questionData.postValue(topic)

                    val topicId = topic.data?.topicId ?: ""

                    val output = popularityComments
                    val source =
                        ParentAreaRepo.instance.fetchTopicComments(topicId, info, this@ParentTopicViewModel.sortType)
                    // The comment fetch sits inside the topic observer because it needs the topic
                    // id, which only the Success value carries.
                    output.addSource(source) {
                        if (it is Resource.Success) {
                            pageInfo.refreshWith(info)
                            val commentData = ArrayList<ParentAreaData>()

                            topic.data?.let {
                                commentData.add(it)
                            }
                            commentData.add(SortType())
                            it.data?.forEach { comment ->
                                commentData.add(comment)
                            }

                            output.postValue(Resource.Success(commentData))

                            noMoreEvent.postValue(pageInfo.noMore)
                        } else {
                            output.postValue(Resource.Error(it.message ?: ""))
                        }
                    }
                } else {
                    // Loading and Error results for the topic are passed through unchanged, and no
                    // comments are requested.
                    questionData.postValue(topic)
                }
            }
        }
    }

    /**
     * Receives the pages that loadMoreComments fetches while sortType is not Popularity.
     */
    fun getDateCommentsResult(): LiveData<Resource<List<ParentAreaData>>> = dateComments


    class PublishCommentObserver(
        private val source: LiveData<Resource<TopicComment>>,
        private val model: ParentTopicViewModel
    ) : Observer<Resource<TopicComment>> {
        override fun onChanged(t: Resource<TopicComment>) {
            // Removing the observer first means a value the source posts later never reaches it.
            // The observer holds the source reference only for this step.
            source.removeObserver(this)
            model.publishCommentEvent.postValue(t)
        }
    }

    class PostCommentObserver(
        private val source: LiveData<Resource<TopicComment>>,
        private val model: ParentTopicViewModel
    ) : Observer<Resource<TopicComment>> {
        override fun onChanged(t: Resource<TopicComment>) {
            source.removeObserver(this)
            // The repository's error message is compared with the literal key. A match is replaced
            // by the localized restricted_content string, and every other result passes through
            // unchanged.
            if ((t is Resource.Error) && (t.message == "key_restricted_content")) {
                model.postCommentEvent.postValue(Resource.Error(model.restrictedContentMessage))
                return
            }
            model.postCommentEvent.postValue(t)
        }
    }

    class LikeCommentObserver(
        private val source: LiveData<Resource<TopicComment>>,
        private val model: ParentTopicViewModel
    ) : Observer<Resource<TopicComment>> {
        override fun onChanged(t: Resource<TopicComment>) {
            source.removeObserver(this)
            // The result is passed on unchanged, whether it is Success or Error.
            model.likeEvent.postValue(t)
        }
    }

    class ReplyToCommentObserver(
        private val source: LiveData<Resource<TopicComment>>,
        private val model: ParentTopicViewModel,
        private val targetComment: TopicComment
    ) : Observer<Resource<TopicComment>> {
        override fun onChanged(t: Resource<TopicComment>) {
            source.removeObserver(this)
            if (t is Resource.Success) {
                t.data?.let {
                    // Changes the caller's TopicComment in place: the new reply goes to index 0
                    // and totalReplayCount rises by one. A comment with 2 replies therefore ends
                    // with 3, newest first, and that same object is sent back inside Success.
                    targetComment.replies.add(0, it)
                    targetComment.totalReplayCount++
                }
                // Success is posted even when data is null, and in that case targetComment comes
                // back unchanged.
                model.replyToCommentEvent.postValue(Resource.Success(targetComment))
            } else {
                // This uses the same restricted-content key mapping as PostCommentObserver. Any
                // other non-Success value is forwarded as it is.
                if ((t is Resource.Error) && (t.message == "key_restricted_content")) {
                    model.replyToCommentEvent.postValue(Resource.Error(model.restrictedContentMessage))
                } else {
                    model.replyToCommentEvent.postValue(t)
                }
            }
        }
    }
}
