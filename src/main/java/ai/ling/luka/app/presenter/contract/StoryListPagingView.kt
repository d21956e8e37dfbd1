/*
 * Story paging callbacks: a first page, further pages, an end marker and an error message.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.model.entity.ui.Story

interface StoryListPagingView : HintView, ScreenCallbacks {
    fun showStoriesFirstPage(stories: List<Story>)

    fun showStoriesMore(stories: List<Story>)

    fun showStoriesError(error: String)

    fun showStoriesEnd()
}
