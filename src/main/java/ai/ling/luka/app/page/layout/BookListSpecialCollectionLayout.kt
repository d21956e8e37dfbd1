/*
 * Builds a two-column, paged grid of SynoLor items in a relative layout, with an empty-state view
 * layered above it that starts hidden. createView must run before any other public method, because
 * it assigns rvBookList and context and first touches the lazy adapter. The host sets the first
 * page with setBookList, which ends a pull refresh, and appends pages with addBookList, which ends
 * a load-more. It listens for paging through setLoadingListener and for taps through onItemClick.
 */
package ai.ling.luka.app.page.layout

import adapter2.ItemAdapter
import ai.ling.luka.app.R
import ai.ling.luka.app.extension.setupXRecycler
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.recycleImages
import ai.ling.luka.app.model.entity.ui.SynoLor
import ai.ling.luka.app.widget.EmptyView
import ai.ling.luka.app.widget.item.BookSpecialItemView
import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import config.AppConfig
import decoration.BaseItemDecoration
import java.lang.ref.WeakReference
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout

class BookListSpecialCollectionLayout : BaseLayout() {

    private lateinit var context: Context

    lateinit var rvBookList: XRecyclerView
    private var emptyView: EmptyView? = null

    private var hint: String = ""

    /**
     * Created on first access in createView; it reaches the layout only through a WeakReference,
     * so once the layout is collected the view factory yields null and clicks do nothing.
     */
    private val bookListAdapter by lazy {
        val weakThis = WeakReference(this)
        ItemAdapter<SynoLor>(
            mutableListOf()
        ) {
            weakThis.get()?.let { BookSpecialItemView(it.context, true) }
        }.apply {
            setItemBinder { holder, _, _, data ->
                val holder = holder.itemView as BookSpecialItemView
                holder.bindTopic(data)
            }
            setOnItemClickListener { _, _, position ->
                // 点击位置包含 header，需减去 header 数量得到数据下标
                weakThis.get()?.let {
                    // For example, with one refresh header, a tap at adapter position 3 reads
                    // data[2].
                    it.onItemClick(data[position - it.rvBookList.headersCountWithRefreshHeader])
                }
            }
        }
    }

    /**
     * No-op by default, so taps are ignored until the host assigns a handler.
     */
    var onItemClick: (SynoLor) -> Unit = {}

    override fun createView(context: Context): View {
        this.context = context
        return context.relativeLayout {
            rvBookList = customView<XRecyclerView> {
                setHasFixedSize(true)
                lparams {
                    width = matchParent
                    height = matchParent
                }
                setRecyclerListener { it.itemView.recycleImages() }
                setupXRecycler()
                horizontalPadding = dip(10)
                // Two items per row; the 10dp horizontal padding above frames the whole grid.
                layoutManager = GridLayoutManager(context, 2)
                addItemDecoration(SpacingItemDecoration(this))
                adapter = bookListAdapter
            }

            emptyView = customView<EmptyView> {
                lparams {
                    width = matchParent
                    height = matchParent
                    bottomMargin = dip(130)
                }
                imageRes = R.drawable.ic_book_list_special_empty
                // The empty-state string takes the app's display name as its format argument.
                hintText = String.format(getAppString(R.string.ai_ling_luka_book_shelf_text_empty_book_shelf), AppConfig.displayName())
                hide()
            }
        }
    }

    fun showNoMore() {
        // Marks the list as exhausted, so the footer stops asking the loading listener for more
        // pages.
        rvBookList.setNoMore(true)
    }

    fun setLoadingListener(loadingListener: XRecyclerView.LoadingListener) {
        rvBookList.setLoadingListener(loadingListener)
    }

    /**
     * Replaces all items, then closes the pull-to-refresh state so another refresh can start.
     */
    fun setBookList(bookList: List<SynoLor>, grayAble: Boolean = false) {
        bookListAdapter.setData(bookList)
        rvBookList.refreshComplete()
    }

    fun addBookList(bookList: List<SynoLor>) {
        bookListAdapter.addItems(bookList)
        // Appends to the existing items, then clears the loading state so the next scroll to the
        // bottom can trigger another load.
        rvBookList.loadMoreComplete()
    }

    internal class SpacingItemDecoration(
        private val recyclerView: XRecyclerView
    ) : BaseItemDecoration() {
        override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // 只给书单项设置间距，headers、loadingItem 不需要 spacing
            if (view is BookSpecialItemView) {
                // Only the bottom edge gets 16dp, separating rows; left and right stay 0, leaving
                // side spacing to the recycler's padding.
                outRect.set(
                        recyclerView.context.dip(0),
                        recyclerView.context.dip(0),
                        recyclerView.context.dip(0),
                        recyclerView.context.dip(16)
                )
            }
        }
    }
}
