/*
 * Shows the album part of a search result as a vertical list inside the extra view that
 * BaseSearchItem asks for. createExtraView builds a padded RelativeLayout holding the
 * RecyclerView. bind then picks, by search level, how many albums to show and whether the more
 * control appears, and hands them to showAlbums. showAlbums builds one ItemAdapter on first use
 * and afterwards only swaps its items. Its click handler opens an on-shelf album and tracks the
 * action, or shows a toast when the album cannot play.
 */
package ai.ling.luka.app.widget.item.search

import ai.ling.luka.app.R
import adapter2.ItemAdapter
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.SearchEntity
import ai.ling.luka.app.model.entity.ui.SearchLevel
import ai.ling.luka.app.model.entity.ui.StoryAlbum
import ai.ling.luka.app.page.startActivity
import ai.ling.luka.app.view.ToastUtils
import analytics.AnalysisManager
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import decoration.ItemOffsetDecoration
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class SearchAlbumItem(private val ctx: Context) : BaseSearchItem(ctx) {

    //相关故事专辑列表
    private var albumAdapter: ItemAdapter<StoryAlbum>? = null
    /**
     * Set only in createExtraView, so that method must run before showAlbums reads it or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var rvAlbumList: RecyclerView

    override fun bind(data: SearchEntity) {
        super.bind(data)
        when (data.searchLevel) {
            SearchLevel.FIRSTLEVEL -> {
                // With 5 albums the lambda returns true and only the first 2 are listed; with 1
                // album take(2) yields just that one and the lambda returns false.
                setTxtMoreVisibility { data.storyAlbumList.size > 2 }
                showAlbums(data.storyAlbumList.take(2).toMutableList(), SearchLevel.FIRSTLEVEL)
            }

            SearchLevel.SECONDLEVEL -> {
                setTxtMoreVisibility { false }
                // Second level lists every album and never offers the more control.
                showAlbums(data.storyAlbumList, SearchLevel.SECONDLEVEL)
            }

            else -> {}
        }
    }

    private fun showAlbums(albumList: MutableList<StoryAlbum>, searchLevel: SearchLevel) {

        if (null == albumAdapter) {
            albumAdapter = ItemAdapter(albumList) {
                SearchAlbumInnerItem(context)
            }.also {
                it.setItemBinder { holder, _, position, data ->
                    (holder.itemView as SearchAlbumInnerItem).let { item ->
                        item.bindData(data)
                        // At first level, position 1 is the last of the two rows shown, so its
                        // line is turned off while the first row keeps it.
                        item.lineVisible = !(searchLevel == SearchLevel.FIRSTLEVEL && position == 1)
                    }
                }
                it.setOnItemClickListener { _, _, position ->
                    if (it.items[position].isOnShelf) {
                        (ctx as? Activity)?.apply {
                            startActivity(this, it.items[position].albumId)
                        }
                        AnalysisManager.track(AnalysisEventPool2.SearchContentAction)
                    } else {
                        ToastUtils.showDefault(it.getAppString(R.string.ai_ling_luka_search_toast_album_can_not_play))
                    }
                }
            }
        } else albumAdapter!!.setItems(albumList)

        rvAlbumList.adapter = albumAdapter
    }

    override fun createExtraView(context: Context): View? {
        // 相关故事专辑
        return with(context) {
            relativeLayout {
                lparams {
                    width = matchParent
                    height = wrapContent
                }

                horizontalPadding = dip(20)
                verticalPadding = dip(12)

                rvAlbumList = customView<RecyclerView> {
                    layoutManager = LinearLayoutManager(context)
                    addItemDecoration(NoSpacingDecoration(this))
                }
            }
        }
    }

    /**
     * Gives every side an offset of zero, since dip(0) is 0, so rows sit with no gaps between
     * them.
     */
    class NoSpacingDecoration(private val recyclerView: RecyclerView) : ItemOffsetDecoration() {
        override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(recyclerView.dip(0), recyclerView.dip(0), recyclerView.dip(0), recyclerView.dip(0))
        }
    }
}
