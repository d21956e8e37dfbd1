/*
 * Backs a comment detail screen: each action checks for a network, posts a Loading or Error state,
 * then calls ParentAreaRepo and relays the result into a LiveData that the view reads through a
 * getter. Like, delete and reply results pass through one-shot observers registered with
 * observeForever. Each one detaches on its first emission, so each call relays exactly one
 * repository result. Reply lists flow through a MediatorLiveData. The first fetch uses its own
 * PageInfo and merges it into the shared pageInfo on success, while later fetches hand the shared
 * pageInfo straight to the repository.
 */
package ai.ling.luka.app.presenter

import ai.ling.lib.skel.utils.NetworkUtils
import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.model.entity.ui.PageInfo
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

class TopicCommentDetailViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Shared paging state: refreshWith updates it from a successful first fetch,
     * fetchMoreCommentReplies passes it to the repository, and isFirstPage and noMore are read
     * from it.
     */
    private val pageInfo = PageInfo().apply { this.pageSize = 20 }

    private val noMore = SingleLiveEvent<Boolean>()

    /**
     * Collects every emission from every source the fetch methods add; no source is ever removed,
     * so earlier requests can keep posting into it.
     */
    private val replies = MediatorLiveData<Resource<List<TopicComment>>>()

    private val likeResult = SingleLiveEvent<Resource<TopicComment>>()

    private val deleteResult = SingleLiveEvent<Resource<TopicComment>>()

    private val replyResult = SingleLiveEvent<Resource<TopicComment>>()

    private fun restrictedMessage() =
        getContextString(getApplication(), R.string.error_report_restrict)

    private fun networkErrorMessage() =
        getContextString(getApplication(), R.string.network_error)

    fun getNoMore(): LiveData<Boolean> = noMore

    fun isFirstPage(): Boolean = pageInfo.isFirstPage()

    /**
     * With no network, the Error is posted at once and no request is made; otherwise Loading goes
     * out first and is later replaced by the repository's first emission through
     * DeleteResultObserver.
     */
    fun deleteComment(comment: TopicComment) {
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            deleteResult.postValue(Resource.Error(networkErrorMessage()))
        } else {
            deleteResult.postValue(Resource.Loading())
            val result = ParentAreaRepo.likeComment(comment)
            result.observeForever(DeleteResultObserver(result, this))
        }
    }

    /**
     * Same flow as deleteComment, except that a restricted-content error from the server is turned
     * into a readable message by ReplyResultObserver.
     */
    fun replyToComment(targetComment: TopicComment, commentContent: String) {
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            replyResult.postValue(Resource.Error(networkErrorMessage()))
        } else {
            replyResult.postValue(Resource.Loading())
            val result = ParentAreaRepo.publishCommentTo(targetComment.id, commentContent)
            result.observeForever(ReplyResultObserver(result, this))
        }
    }

    /**
     * Posts Loading, then relays the repository's first emission into likeResult through
     * ForwardResultObserver.
     */
    fun likeComment(comment: TopicComment) {
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            likeResult.postValue(Resource.Error(networkErrorMessage()))
        } else {
            likeResult.postValue(Resource.Loading())
            val result = ParentAreaRepo.dislikeComment(comment)
            result.observeForever(ForwardResultObserver(result, this))
        }
    }

    fun fetchCommentReplies(comment: TopicComment) {
        // A separate PageInfo with the same page size, so this request does not depend on the
        // shared paging state; it is merged into pageInfo only when the request succeeds.
        val tempPageInfo = PageInfo().apply { this.pageSize = 20 }
        val result = ParentAreaRepo.fetchCommentReplies(comment, tempPageInfo)
        replies.addSource(result) {
            if (it is Resource.Success) {
                pageInfo.refreshWith(tempPageInfo)
                val addReplies = arrayListOf<TopicComment>().apply { addAll(it.data ?: listOf()) }
                // On the first page the parent comment is placed at index 0, so 3 replies are
                // shown as 4 items with the comment on top.
                if (tempPageInfo.isFirstPage()) {
                    addReplies.add(0, comment)
                }
                replies.postValue(Resource.Success(addReplies))
                noMore.postValue(pageInfo.noMore)
            } else {
                replies.postValue(it)
            }
        }
    }

    /**
     * Pages onward with the shared pageInfo and posts the repository's list as it is, without
     * prepending the comment; noMore is posted on every emission, Success or not.
     */
    fun fetchMoreCommentReplies(comment: TopicComment) {
        val result = ParentAreaRepo.fetchCommentReplies(comment, pageInfo)
        replies.addSource(result) {
            replies.postValue(it)
            noMore.postValue(pageInfo.noMore)
        }
    }

    fun getReplies(): LiveData<Resource<List<TopicComment>>> = replies

    fun getLikeResult(): LiveData<Resource<TopicComment>> = likeResult

    fun getDeleteResult(): LiveData<Resource<TopicComment>> = deleteResult

    fun getReplyResult(): LiveData<Resource<TopicComment>> = replyResult

    class ForwardResultObserver(
        private val data: LiveData<Resource<TopicComment>>,
        private val viewModel: TopicCommentDetailViewModel
    ) : Observer<Resource<TopicComment>> {
        /**
         * Removing itself first ends the observeForever registration, so the observer and the view
         * model it holds are not kept alive after the one result it needs.
         */
        override fun onChanged(t: Resource<TopicComment>) {
            data.removeObserver(this)
            viewModel.likeResult.postValue(t)
        }
    }

    class DeleteResultObserver(
        private val data: LiveData<Resource<TopicComment>>,
        private val viewModel: TopicCommentDetailViewModel
    ) : Observer<Resource<TopicComment>> {
        override fun onChanged(t: Resource<TopicComment>) {
            data.removeObserver(this)
            viewModel.deleteResult.postValue(t)
        }
    }

    class ReplyResultObserver(
        private val data: LiveData<Resource<TopicComment>>,
        private val viewModel: TopicCommentDetailViewModel
    ) : Observer<Resource<TopicComment>> {
        /**
         * Only an Error whose message equals the restricted-content key is rewritten; every other
         * state and message is forwarded as it is.
         */
        override fun onChanged(t: Resource<TopicComment>) {
            data.removeObserver(this)
            if (t is Resource.Error) {
                val error = t as Resource.Error<TopicComment>
                // Restricted content is reported with a readable message instead of the server key
                if (null != error.message && error.message == "key_restricted_content") {
                    viewModel.replyResult.postValue(Resource.Error(viewModel.restrictedMessage()))
                } else {
                    viewModel.replyResult.postValue(t)
                }
            } else {
                viewModel.replyResult.postValue(t)
            }
        }
    }
}
