/*
 * Checks a lesson's parents' area through its view models, with no page opened. The
 * optional-question test loads a question and its answers, likes one answer, then asks for the
 * list again. The comment test lists a comment's replies, posts a reply, then lists them again.
 * Each step waits on a view model's LiveData through app.await until it is no longer Loading, so
 * results are read only after the requests settle.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.model.entity.ui.OptionalQuestionAnswer
import ai.ling.luka.app.model.entity.ui.TopicComment
import ai.ling.luka.app.model.repo.Resource
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A lesson's parents' area: its optional question with the children's answers, one liked (OptionalQuestionViewModel,
 * OptionalQuestionFragment), and a topic comment's replies, answered by the parent (TopicCommentDetailViewModel,
 * TopicCommentDetailFragment).
 */
@RunWith(RobolectricTestRunner::class)
class ParentAreaTest {

    /**
     * The signed-in app for each test: its await reads the view models' LiveData until the given
     * condition holds.
     */
    @get:Rule
    val app = SignedInApp()

    @Test
    fun answerLikedOnTheQuestionPageIsLikedWhenListedAgain() {
        val viewModel = OptionalQuestionViewModel()
        // The question's id and the lesson's id go to the same view model; the question and the
        // answer list come back as two separate LiveData.
        viewModel.fetchOptionalQuestion("600", "6001")
        val question = app.await("the question", viewModel.questionData) { it !is Resource.Loading }
        assertEquals("Which sound does your child like best?", question.data!!.questionBody)
        val listed = app.await("the answers", viewModel.answersByPopularity) { it !is Resource.Loading }
        // The popularity list starts with the question itself, so the answers are picked out by
        // type below.
        assertEquals(question.data, listed.data!!.first())
        val answer = listed.data!!.filterIsInstance<OptionalQuestionAnswer>().single()
        // Before the like: Mia's answer is 8 seconds long, is not liked, and has 3 likes.
        assertEquals(listOf("Mia", 8, false, 3), answer.run { listOf(authorName, answerDurationInSec, isLiked, likedCount) })

        viewModel.likeAnswer(answer)
        // The like comes back on answerEvent as the updated answer: 3 likes plus this one gives 4.
        val liked = app.await("the like", viewModel.answerEvent) { it !is Resource.Loading }.data!!
        assertEquals(listOf(true, 4), listOf(liked.isLiked, liked.likedCount))
        viewModel.sortByPopularity()
        // The identity check `!==` skips the earlier list value, so only a list emitted after
        // sortByPopularity ends the wait.
        val again = app.await("the answers again", viewModel.answersByPopularity) { it !== listed && it !is Resource.Loading }
        // The like is still there when the list is loaded again: liked, with 4 likes.
        assertEquals(listOf(true to 4), again.data!!.filterIsInstance<OptionalQuestionAnswer>().map { it.isLiked to it.likedCount })
    }

    @Test
    fun replyToACommentIsAmongItsReplies() {
        // The phone is online.
        goOnline()

        // The comment is built here with the id the server's replies belong to; its body is listed
        // first among the replies.
        val comment = TopicComment("626", "Chen", "", "We sing the sounds at bedtime.", DateTime.parse("2024-03-05T09:00:00Z"))
        val viewModel = TopicCommentDetailViewModel(RuntimeEnvironment.getApplication())
        viewModel.fetchCommentReplies(comment)
        val replies = app.await("the replies", viewModel.getReplies()) { it !is Resource.Loading }
        // The comment's own body heads its replies, followed by the one existing reply.
        assertEquals(listOf("We sing the sounds at bedtime.", "We do too!"), replies.data!!.map { it.body })

        viewModel.replyToComment(comment, "So do we.")
        val reply = app.await("the reply", viewModel.getReplyResult()) { it !is Resource.Loading }
        // The reply carries the signed-in parent's name, Lin, as its author.
        assertEquals(listOf("Lin", "So do we."), reply.data!!.run { listOf(authorName, body) })
        viewModel.fetchCommentReplies(comment)
        // The same `!==` check makes the wait pass only on a reply list fetched after the new
        // reply.
        val again = app.await("the replies again", viewModel.getReplies()) { it !== replies && it !is Resource.Loading }
        assertEquals(listOf("We sing the sounds at bedtime.", "We do too!", "So do we."), again.data!!.map { it.body })
    }
}
