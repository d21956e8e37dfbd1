/*
 * Serves the parents' area of a lesson through one generic helper. request takes a converter and a
 * sender, sends the query or mutation through an executor from ApiTaskExecutorManager, and posts
 * Success or Error into a fresh LiveData. Paged calls read and update the caller's PageInfo: a
 * positive pageSize, or else PAGE_SIZE, sets the page length, and a blank endCursor starts from
 * the beginning. Private converters map response fragments into OptionalQuestion,
 * OptionalQuestionAnswer and TopicComment. Like changes return copies of the item passed in, and
 * the page-view and check-in reports deliver no result.
 */
package ai.ling.luka.app.model.repo

import ai.ling.api.type.CommentOrderTypeEnum
import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.api.exception.ApiException
import ai.ling.lib.skel.extension.Logger2
import ai.ling.luka.app.model.entity.ui.OptionalQuestion
import ai.ling.luka.app.model.entity.ui.OptionalQuestionAnswer
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.TopicComment
import ai.ling.luka.app.model.entity.ui.refreshWith
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.convert.PageInfoMapper
import app.courses.AddCommentLikeMutation
import app.courses.CancelCommentLikeMutation
import app.courses.CourseUnitParentZoneQuery
import app.courses.CreateCommentMutation
import app.courses.OptionalQuestionCommentsQuery
import app.courses.ParentsTopicCommentsQuery
import app.courses.ParentsTopicReplyDetailCommentsQuery
import app.courses.PublishOptionalQuestionMutation
import app.courses.ReportParentZonePageViewsMutation
import app.fragment.BaseParentsTopicCommentFragment
import app.fragment.OptionalQuestionCommentFragment
import app.fragment.PageInfoFragment
import com.apollographql.apollo.api.Input
import org.joda.time.DateTime

/**
 * The parents' area of a course lesson: its optional question with the recorded answers, its
 * topic with comments and replies, likes, and page-view reports. Each call returns a LiveData
 * that gets the result or the error.
 */
object ParentAreaRepo {

    /**
     * Returns the object itself, for callers written against an instance accessor.
     */
    val instance: ParentAreaRepo
        get() = this

    /**
     * Popularity is sent as the HOT order and Date as TIME.
     */
    enum class OptionalQuestionAnswerSortType {
        Popularity, Date
    }

    private const val PAGE_SIZE = 20

    /**
     * A positive pageSize wins, otherwise PAGE_SIZE is used. For example, pageSize 10 asks for 10
     * items, while 0 or -1 asks for 20.
     */
    private fun PageInfo.first() = Input.fromNullable(if (pageSize > 0) pageSize else PAGE_SIZE)

    /**
     * A blank cursor becomes null, which asks for the first page.
     */
    private fun PageInfo.after() = Input.fromNullable(endCursor.ifBlank { null })

    private fun OptionalQuestionAnswerSortType.toOrderType() =
        if (this == OptionalQuestionAnswerSortType.Popularity) CommentOrderTypeEnum.HOT else CommentOrderTypeEnum.TIME

    /**
     * A null fragment leaves pageInfo unchanged, so the next call repeats the same cursor.
     */
    private fun PageInfo.refreshWith(fragment: PageInfoFragment?) {
        fragment?.let { refreshWith(PageInfoMapper.toPageInfo(it)) }
    }

    /**
     * Posts data, or the error, into a new LiveData.
     */
    private fun <D, T> request(convert: (D) -> T?, send: (responseBlk: (D?, ApiException?, String?) -> Unit) -> Unit): LiveData<Resource<T>> {
        // A new LiveData is made for each call and filled with postValue, so the response callback
        // may run on any thread.
        val result = MutableLiveData<Resource<T>>()
        // send receives the response callback, and each caller hands it to createExecutor as
        // responseBlk. convert runs whenever data is present, even alongside an error, so the
        // pageInfo updates inside converters still happen.
        send { data, e, _ ->
            val value = data?.let(convert)
            // The error wins over data, and an error with a null message gives Error with empty
            // text. With no error, null data or a null conversion becomes the fixed "server
            // callback data is none" error; anything else is Success.
            result.postValue(
                when {
                    e != null -> Resource.Error(e.message ?: "")
                    value == null -> Resource.Error("server callback data is none")
                    else -> Resource.Success(value)
                }
            )
        }
        // Returned at once, before the response arrives; observers see the result when it is
        // posted.
        return result
    }

    /**
     * Null when there is no parent zone, which request turns into an Error. A missing question or
     * topic gives empty ids and bodies.
     */
    private fun toParentZone(data: CourseUnitParentZoneQuery.Data, isQuestion: Boolean): OptionalQuestion? =
        data.courseUnitParentZone()?.let {
            OptionalQuestion(
                questionId = it.optionalQuestion()?.id().orEmpty(),
                questionBody = it.optionalQuestion()?.content().orEmpty(),
                topicId = it.topic()?.id().orEmpty(),
                topicBody = it.topic()?.content().orEmpty(),
                isQuestion = isQuestion
            )
        }

    /**
     * Uses the same query as fetchParentTopic; only the isQuestion flag on the result differs.
     */
    fun fetchOptionalQuestion(courseId: String, lessonId: String): LiveData<Resource<OptionalQuestion>> =
        request({ data: CourseUnitParentZoneQuery.Data -> toParentZone(data, true) }) {
            ApiTaskExecutorManager.createExecutor(responseBlk = it)?.updateData(CourseUnitParentZoneQuery(courseId, lessonId))
        }

    fun fetchParentTopic(courseId: String, lessonId: String): LiveData<Resource<OptionalQuestion>> =
        request({ data: CourseUnitParentZoneQuery.Data -> toParentZone(data, false) }) {
            ApiTaskExecutorManager.createExecutor(responseBlk = it)?.updateData(CourseUnitParentZoneQuery(courseId, lessonId))
        }

    /**
     * Name, avatar and gender come only from a child sender, and url and duration only from an
     * audio message. Other kinds give empty strings and duration 0, and VideoCourseRepo.mapSex
     * receives a null gender.
     */
    private fun toAnswer(fragment: OptionalQuestionCommentFragment): OptionalQuestionAnswer {
        val sender = fragment.sender() as? OptionalQuestionCommentFragment.AsChild
        val audio = fragment.message() as? OptionalQuestionCommentFragment.AsAudioMessage
        // commentDate is parsed with Joda's DateTime.parse.
        return OptionalQuestionAnswer(
            id = fragment.id(),
            authorName = sender?.nickname().orEmpty(),
            authorAvatar = sender?.avatar()?.toString().orEmpty(),
            authorGender = VideoCourseRepo.mapSex(sender?.gender()),
            answerUrl = audio?.url()?.toString().orEmpty(),
            answerDurationInSec = audio?.recordDuration() ?: 0,
            answerDate = DateTime.parse(fragment.commentDate()),
            isLiked = fragment.isLike(),
            likedCount = fragment.likeCount()
        )
    }

    /**
     * Pages one question's answers in the chosen order. pageInfo moves inside the converter,
     * before the nodes are mapped.
     */
    fun fetchOptionalQuestionAnswers(
        questionId: String,
        pageInfo: PageInfo,
        sortType: OptionalQuestionAnswerSortType,
    ): LiveData<Resource<List<OptionalQuestionAnswer>>> =
        request({ data: OptionalQuestionCommentsQuery.Data ->
            pageInfo.refreshWith(data.comments()?.pageInfo()?.fragments()?.pageInfoFragment())
            data.comments()?.nodes()?.map { toAnswer(it.fragments().optionalQuestionCommentFragment()) }.orEmpty()
        }) {
            ApiTaskExecutorManager.createExecutor(responseBlk = it)
                ?.updateData(OptionalQuestionCommentsQuery(questionId, sortType.toOrderType(), pageInfo.first(), pageInfo.after()))
        }

    /**
     * The author comes only from a user sender and the body only from a text message; other kinds
     * give empty strings.
     */
    private fun toComment(fragment: BaseParentsTopicCommentFragment): TopicComment {
        val sender = fragment.sender() as? BaseParentsTopicCommentFragment.AsUser
        return TopicComment(
            id = fragment.id(),
            authorName = sender?.nickname().orEmpty(),
            authorAvatar = sender?.avatar()?.toString().orEmpty(),
            body = (fragment.message() as? BaseParentsTopicCommentFragment.AsTextMessage)?.content().orEmpty(),
            answerDate = DateTime.parse(fragment.commentDate()),
            isLiked = fragment.isLike(),
            likedCount = fragment.likeCount()
        )
    }

    fun fetchTopicComments(
        topicId: String,
        pageInfo: PageInfo,
        sortType: OptionalQuestionAnswerSortType,
    ): LiveData<Resource<List<TopicComment>>> =
        request({ data: ParentsTopicCommentsQuery.Data ->
            pageInfo.refreshWith(data.comments()?.pageInfo()?.fragments()?.pageInfoFragment())
            // Each top-level comment carries its total reply count. The replies the query returned
            // are appended to its replies list.
            data.comments()?.nodes()?.map { node ->
                val comment = node.fragments().parentsTopicCommentFragment()
                toComment(comment.fragments().baseParentsTopicCommentFragment()).apply {
                    totalReplayCount = comment.commentTotal()
                    replies.addAll(comment.replyComments().orEmpty().map { reply ->
                        toComment(reply.fragments().baseParentsTopicCommentFragment())
                    })
                }
            }.orEmpty()
        }) {
            ApiTaskExecutorManager.createExecutor(responseBlk = it)
                ?.updateData(ParentsTopicCommentsQuery(topicId, sortType.toOrderType(), pageInfo.first(), pageInfo.after()))
        }

    /**
     * Pages the replies of one comment by its id, using the same pageInfo rules; no sort order is
     * sent.
     */
    fun fetchCommentReplies(comment: TopicComment, pageInfo: PageInfo): LiveData<Resource<List<TopicComment>>> =
        request({ data: ParentsTopicReplyDetailCommentsQuery.Data ->
            pageInfo.refreshWith(data.comments()?.pageInfo()?.fragments()?.pageInfoFragment())
            data.comments()?.nodes()?.map { toComment(it.fragments().baseParentsTopicCommentFragment()) }.orEmpty()
        }) {
            ApiTaskExecutorManager.createExecutor(responseBlk = it)
                ?.updateData(ParentsTopicReplyDetailCommentsQuery(comment.id, pageInfo.first(), pageInfo.after()))
        }

    /**
     * A comment on a topic, or a reply to a comment ([targetId]).
     */
    fun publishCommentTo(targetId: String, content: String): LiveData<Resource<TopicComment>> =
        request({ data: CreateCommentMutation.Data ->
            data.createComment()?.let { created ->
                val sender = created.sender() as? CreateCommentMutation.AsUser
                // Built only from the fields the mutation returns, so the like state and like
                // count stay at TopicComment's defaults.
                TopicComment(
                    id = created.id(),
                    authorName = sender?.nickname().orEmpty(),
                    authorAvatar = sender?.avatar()?.toString().orEmpty(),
                    body = (created.message() as? CreateCommentMutation.AsTextMessage)?.content().orEmpty(),
                    answerDate = DateTime.parse(created.commentDate())
                )
            }
        }) {
            ApiTaskExecutorManager.createExecutor(responseBlk = it)?.updateData(CreateCommentMutation(targetId, content))
        }

    fun likeComment(comment: TopicComment): LiveData<Resource<TopicComment>> =
        request({ data: AddCommentLikeMutation.Data ->
            data.addCommentLike()?.fragments()?.commentLikeFragment()?.let {
                // Returns a copy holding the server's like state and count. The comment passed in
                // is not changed, so the caller should use the result.
                comment.copy(isLiked = it.isLike(), likedCount = it.likeCount())
            }
        }) {
            ApiTaskExecutorManager.createExecutor(responseBlk = it)?.updateData(AddCommentLikeMutation(comment.id))
        }

    fun dislikeComment(comment: TopicComment): LiveData<Resource<TopicComment>> =
        request({ data: CancelCommentLikeMutation.Data ->
            data.cancelCommentLike()?.fragments()?.commentLikeFragment()?.let {
                comment.copy(isLiked = it.isLike(), likedCount = it.likeCount())
            }
        }) {
            ApiTaskExecutorManager.createExecutor(responseBlk = it)?.updateData(CancelCommentLikeMutation(comment.id))
        }

    fun likeQuestionAnswer(answer: OptionalQuestionAnswer): LiveData<Resource<OptionalQuestionAnswer>> =
        request({ data: AddCommentLikeMutation.Data ->
            data.addCommentLike()?.fragments()?.commentLikeFragment()?.let {
                // Answers are liked through the same comment-like mutation as topic comments,
                // keyed by the answer id.
                answer.copy(isLiked = it.isLike(), likedCount = it.likeCount())
            }
        }) {
            ApiTaskExecutorManager.createExecutor(responseBlk = it)?.updateData(AddCommentLikeMutation(answer.id))
        }

    fun dislikeQuestionAnswer(answer: OptionalQuestionAnswer): LiveData<Resource<OptionalQuestionAnswer>> =
        request({ data: CancelCommentLikeMutation.Data ->
            data.cancelCommentLike()?.fragments()?.commentLikeFragment()?.let {
                answer.copy(isLiked = it.isLike(), likedCount = it.likeCount())
            }
        }) {
            ApiTaskExecutorManager.createExecutor(responseBlk = it)?.updateData(CancelCommentLikeMutation(answer.id))
        }

    /**
     * Success carries true when the mutation returns a result and false when it returns none.
     * Because false is not null, it never becomes the "data is none" error.
     */
    fun publishOptionalQuestion(courseId: String, lessonId: String, optionalQuestionId: String): LiveData<Resource<Boolean>> =
        request({ data: PublishOptionalQuestionMutation.Data -> data.publishChoiceQuestion() != null }) {
            ApiTaskExecutorManager.createExecutor(responseBlk = it)
                ?.updateData(PublishOptionalQuestionMutation(courseId, lessonId, optionalQuestionId))
        }

    fun reportParentZonePageViews(courseId: String, lessonId: String) {
        // The callback ignores both data and error, so no caller ever sees the outcome of this
        // report.
        ApiTaskExecutorManager.createExecutor<ReportParentZonePageViewsMutation.Data> { _, _, _ -> }
            ?.updateData(ReportParentZonePageViewsMutation(courseId, lessonId))
    }

    /**
     * The parent-zone check-in event of a lesson part. No operation of the server takes it without
     * the course and lesson ids, which its caller does not have, so it is only logged.
     */
    fun reportCheckoutParentAreaEvent(eventName: String, lessonId: String) {
        // Only writes a log line; nothing is sent to the server.
        Logger2.info("parent area event $eventName of $lessonId")
    }
}
