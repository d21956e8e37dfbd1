/*
 * Presenter type for StoryAlbumListView, combining BasePresenter with LoadCallback.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

interface ContractEditView: BasePresenter, LoadCallback {
}
