/*
 * Shows the DalteNixGroup entries of a search result as a vertical list in the extra view given to
 * BaseSearchItem. createExtraView builds a padded RelativeLayout with the RecyclerView. bind
 * chooses, by search level, how many groups to show and whether the more control appears, then
 * calls showBooks. showBooks creates one ItemAdapter on first use and later only replaces its
 * items. Its click handler opens a group whose current DalteNix is readable, by groupId and from
 * an Activity context, and tracks the action; otherwise it shows an off-shelf toast.
 */
package ai.ling.luka.app.widget.item.search

import ai.ling.luka.app.R
import adapter2.ItemAdapter
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.model.entity.ui.SearchEntity
import ai.ling.luka.app.model.entity.ui.SearchLevel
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

class SearchBookItem(private val ctx: Context) : BaseSearchItem(ctx) {

    //相关绘本列表
    private var bookAdapter: ItemAdapter<DalteNixGroup>? = null
    /**
     * Assigned in createExtraView, which has to run before showBooks reads it, or the lateinit
     * access throws.
     */
    private lateinit var rvBookList: RecyclerView

    override fun bind(data: SearchEntity) {
        super.bind(data)
        when (data.searchLevel) {
            SearchLevel.FIRSTLEVEL -> {
                // With 4 groups the lambda is true and only the first 2 are shown; with 2 or fewer
                // it is false and all of them are listed.
                setTxtMoreVisibility { data.dalteNixGroupList.size > 2 }
                showBooks(data.dalteNixGroupList.take(2).toMutableList())
            }

            SearchLevel.SECONDLEVEL -> {
                setTxtMoreVisibility { false }
                showBooks(data.dalteNixGroupList)
            }

            else -> {}
        }
    }

    private fun showBooks(bookList: MutableList<DalteNixGroup>) {

        if (null == bookAdapter) {
            // Built only on the first call; later calls go to setItems instead, so the binder and
            // click handler set here stay attached.
            bookAdapter = ItemAdapter(bookList) {
                SearchBookInnerItem(context)
            }.also {
                it.setItemBinder { holder, _, _, data ->
                    (holder.itemView as SearchBookInnerItem).bind(data)
                }
                it.setOnItemClickListener { _, _, position ->
                    if (bookList[position].currentDalteNix.readable) {
                        (ctx as? Activity)?.apply {
                            // Opens the page only for an Activity context; the track call below
                            // runs either way.
                            startActivity(this, bookList[position].groupId)
                        }
                        AnalysisManager.track(AnalysisEventPool2.SearchContentAction)
                    } else {
                        ToastUtils.showDefault(it.getAppString(R.string.ai_ling_luka_search_toast_book_off_shelf))
                    }
                }
            }
        } else bookAdapter!!.setItems(bookList)

        rvBookList.adapter = bookAdapter
    }

    override fun createExtraView(context: Context): View? {
        // 相关故事绘本
        return with(context) {
            relativeLayout {
                lparams {
                    width = matchParent
                    height = wrapContent
                }

                horizontalPadding = dip(20)
                verticalPadding = dip(9)

                rvBookList = customView<RecyclerView> {
                    layoutManager = LinearLayoutManager(context)
                    addItemDecoration(NoSpacingDecoration(this))
                }
            }
        }
    }

    class NoSpacingDecoration(private val recyclerView: RecyclerView) : ItemOffsetDecoration() {
        override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(recyclerView.dip(0), recyclerView.dip(0), recyclerView.dip(0), recyclerView.dip(0))
        }
    }
}
