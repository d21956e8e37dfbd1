/*
 * Paged StoryAlbum list view under ContractEditView that also exposes an album id.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.StoryAlbum

interface StoryAlbumListView: BaseView<ContractEditView>, PagedListView<StoryAlbum>, HintView {
    fun getAlbumId(): String
}
