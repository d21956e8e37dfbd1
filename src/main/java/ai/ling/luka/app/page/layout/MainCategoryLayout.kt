/*
 * Shows a vertical, full-size list of MainCategory rows. Each row is a MainCategoryItemView and is
 * spaced by a custom item decoration. createView must run first, because it stores the context and
 * the RecyclerView that showCategories and createItemView later use. showCategories builds the
 * ItemAdapter only on the first call and attaches it on every call. Row clicks are routed through
 * handleItemClick to the replaceable onItemClick lambda.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.model.entity.ui.MainCategory
import ai.ling.luka.app.widget.item.MainCategoryItemView
import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter2.ItemAdapter
import adapter2.ItemViewHolder
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import decoration.ItemOffsetDecoration

class MainCategoryLayout : BaseLayout() {

    private var adapter: ItemAdapter<MainCategory>? = null
    /**
     * Set in createView. createItemView reads it, so items cannot be created before createView has
     * run.
     */
    private lateinit var context: Context
    private lateinit var rvMainCategories: RecyclerView
    var onItemClick: (MainCategory) -> Unit = {}

    override fun createView(context: Context): View {
        this.context = context
        return with(context) {
            relativeLayout {
                rvMainCategories = customView<RecyclerView> {
                    lparams(width = matchParent, height = matchParent)
                    bottomPadding = dip(20)
                    // Let items draw outside their bounds and into the padding
                    clipChildren = false
                    clipToPadding = false
                    layoutManager = LinearLayoutManager(context)
                    // The decoration keeps the RecyclerView so it can turn dp into pixels with
                    // that view's context.
                    addItemDecoration(CategoryItemDecoration(this))
                }
            }
        }
    }

    /**
     * Adapt data to the list
     */
    fun showCategories(categories: List<MainCategory>) {
        // The adapter is created once. Later calls skip this block, so the adapter keeps the list
        // and click mapping it was given on the first call.
        if (adapter == null) {
            // The factory ignores the position, so every row gets the same view type.
            adapter = ItemAdapter(categories, { position ->
                createItemView(this, position)
            }).apply {
                setItemBinder { holder, pos, subPos, item ->
                    bindItemView(holder, pos, subPos, item)
                }
                // The click listener captures the first-call categories list and looks up the item
                // through handleItemClick.
                setOnItemClickListener { view, pos, subPos ->
                    handleItemClick(this@MainCategoryLayout, categories, view, pos, subPos)
                }
            }
        }
        rvMainCategories.adapter = adapter
    }

    /**
     * Binds a category to its item view.
     */
    private fun bindItemView(
        holder: ItemViewHolder,
        pos: Int,
        subPos: Int,
        item: MainCategory
    ) {
        (holder.itemView as MainCategoryItemView).bindCategory(item)
    }

    /**
     * Creates the item view for a category.
     */
    private fun createItemView(layout: MainCategoryLayout, pos: Int): View =
        with(layout) {
            // `context` here resolves to the layout's stored field, which createView sets.
            MainCategoryItemView(context)
        }

    /**
     * Forwards an item click to onItemClick.
     */
    private fun handleItemClick(
        layout: MainCategoryLayout,
        categories: List<MainCategory>,
        view: View?,
        pos: Int,
        subPos: Int
    ) {
        // Indexes the list by subPos, not pos. An index outside the list throws
        // IndexOutOfBoundsException.
        layout.onItemClick(categories[subPos])
    }

    class CategoryItemDecoration(private val recyclerView: RecyclerView) :
        ItemOffsetDecoration() {
        override fun applyItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Only category rows get offsets: 20dp left, 25dp top, 20dp right and 0 bottom, which
            // is 40, 50, 40 and 0 px at density 2. Any other view keeps the offsets it already
            // has.
            if (view is MainCategoryItemView) {
                outRect.set(recyclerView.context.dip(20), recyclerView.context.dip(25), recyclerView.context.dip(20), recyclerView.context.dip(0))
            }
        }

    }

}
