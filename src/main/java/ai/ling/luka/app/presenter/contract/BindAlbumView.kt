/*
 * Screen contract driven by a ListPageView presenter that also shows hints; it holds an id
 * selection and displays a StoryAlbumWrapper.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.StoryAlbumWrapper

interface BindAlbumView : BaseView<ListPageView>, HintView {


    fun updateIds(ids: List<String>)

    fun deleteIds(ids: List<String>)

    fun getTitle(): String

    fun showBoundAlbums(boundAlbums: StoryAlbumWrapper)

    fun isSelectionEmpty(): Boolean

    fun onSelectionCleared()

    fun selectAll()

    fun deselectAll()
}
