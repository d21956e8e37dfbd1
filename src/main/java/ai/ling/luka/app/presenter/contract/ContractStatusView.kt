/*
 * Presenter type for StoryAlbumView2; its body adds no members.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter

interface ContractStatusView: BasePresenter {

}
