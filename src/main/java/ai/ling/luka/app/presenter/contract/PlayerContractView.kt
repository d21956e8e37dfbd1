/*
 * Presenter contract for StoryListPageView that also implements LoadCallback.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

interface PlayerContractView : BasePresenter, LoadCallback
