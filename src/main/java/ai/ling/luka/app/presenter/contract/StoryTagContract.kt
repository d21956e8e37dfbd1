/*
 * Loads stories by a list of tag names; refresh defaults to false.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

interface StoryTagContract : BasePresenter {
    fun loadStories(tagNames: List<String>, refresh: Boolean = false)
}
