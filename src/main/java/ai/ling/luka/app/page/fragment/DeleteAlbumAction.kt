/*
 * Deletes the albums currently selected in the bound album list's edit mode. It reads the
 * selection from the layout and logs an analytics event with the joined ids and names and the
 * container's category. It then passes the selected albums to the container's device album
 * presenter for deletion.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.analysis.enum_.CommonEditActionType
import ai.ling.luka.app.analysis.enum_.EditFromType
import ai.ling.luka.app.page.layout.BoundAlbumListLayout
import analytics.AnalysisManager
import app.settings.PreferenceStore

//绑定页-编辑模式-删除
class DeleteAlbumAction(private val layout: BoundAlbumListLayout, private val fragment: BoundAlbumContainerFragment) : () -> Unit {
    override fun invoke() {
        val deleteList = mutableListOf<String>()
        val removedAlbum = this.layout.getSelectedAlbums()
        removedAlbum.map {
            deleteList.add(it.albumId)
        }

        var albumId = ""
        var albumName = ""

        // reduce throws on an empty collection, so the join runs only when something is selected.
        // For example, ids "a" and "b" become "a;b". With nothing selected, both strings stay
        // empty.
        if (!removedAlbum.isEmpty()) {
            albumId = removedAlbum.map { it.albumId }.reduce { str, albumIdsrc -> "$str;$albumIdsrc" }
        }

        if (!removedAlbum.isEmpty()) {
            albumName = removedAlbum.map { it.name }.reduce { str, albumNameSrc -> "$str;$albumNameSrc" }
        }

        //  完成删除故事专辑动作提交统计
        AnalysisManager.logEvent(AnalysisEventPool2.CommonEditClickAction, Pair(AnalysisManager.actionTypeKey(),
                CommonEditActionType.DELETEFROMSONGLIST.type), Pair(AnalysisManager.clickActionTypeKey(),
                PreferenceStore.instance.currentQuavoVex), Pair(AnalysisManager.historyActivityNameKey, albumId),
                Pair(AnalysisManager.historyRulesIdKey, albumName), Pair(AnalysisManager.languageTypeAltKey,
                fragment.category.categoryId), Pair(AnalysisManager.entryTypeKey(), fragment.category.categoryName),
                Pair(AnalysisManager.addFamilyEntranceKey(), EditFromType.BIND_ALBUM.type))

        // The event is logged before deletion is requested, with the same album list.
        fragment.deviceAlbumPresenter.deleteAlbums(removedAlbum)
    }
}
