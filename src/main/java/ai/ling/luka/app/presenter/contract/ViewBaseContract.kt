/*
 * Empty presenter contract; StoryPlaylistView uses it as its BaseView type argument.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

interface ViewBaseContract : BasePresenter
