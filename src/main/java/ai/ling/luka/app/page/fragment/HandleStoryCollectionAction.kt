package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.analysis.enum_.CommonPlaySingleAction
import ai.ling.luka.app.model.entity.ui.Story

/**
 * Toggles one story's favorite state through the fragment's collect presenter and reports the
 * matching single-play action.
 */
internal class HandleStoryCollectionAction(
    private val story: Story,
    private val fragment: ListenSpecialFragment
) : () -> Unit {
    override fun invoke() {
        // The branch follows isFav as it is before the request. A favorite story is deleted and
        // reported as CANCEL_COLLECTION_SINGLE; any other story is added and reported as
        // COLLECTION_SINGLE.
        val action = if (story.isFav) {
            CommonPlaySingleAction.CANCEL_COLLECTION_SINGLE
                .also { fragment.collectPresenter.deleteFav(listOf(story)) }
        } else {
            CommonPlaySingleAction.COLLECTION_SINGLE
                .also { fragment.collectPresenter.addFav(listOf(story)) }
        }

        // Reporting needs the host activity. If the fragment has no activity, the favorite request
        // is still sent but nothing is reported.
        fragment.activity?.let {
            fragment.actionHandler.reportPlaySingleClick(it, action, story)
        }
    }
}
