/*
 * Presenter type for StoryContentView; declares nothing beyond BasePresenter.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

interface ContractDetailView : BasePresenter
