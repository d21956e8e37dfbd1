/*
 * Bottom dialog that lists market apps as icons in a horizontal RecyclerView; tapping one opens
 * that market for targetPackage through the item's component name and then dismisses the dialog.
 * setItems fills the items list, which the adapter wraps directly, so it can be called before or
 * after the content view exists. If it is called before, only the list and target change, and the
 * adapter created later shows them. The item decoration reads the same list to find the last
 * position.
 */
package ai.ling.luka.app.view.dialog

import ai.ling.luka.app.R
import ai.ling.luka.app.view.item.IconView
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import ai.ling.skel.utils.AppInfo
import ai.ling.skel.utils.MarketInfo as AppItem
import adapter2.ItemAdapter
import adapter2.ViewCreator
import adapter2.ItemViewHolder
import ai.ling.skel.utils.MarketUtil

class MarketSelectDialog : BaseBottomDialog(false) {

    private var recyclerView: RecyclerView? = null
    private var adapter: ItemAdapter<AppItem>? = null
    private val items: MutableList<AppItem> = mutableListOf()
    /**
     * Package passed to the market on click; stays empty until setItems gets a non-blank package.
     */
    private var targetPackage = ""

    private fun createItemDecoration(): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Spacing example with three items: the first gets 20 dp left and 8 dp right, the
                // middle one 8 and 8, and the last 8 and 20, so neighbours sit 16 dp apart and the
                // row has 20 dp ends. A single item matches only the first branch and gets 20 dp
                // left and 8 dp right.
                val pos = parent.getChildAdapterPosition(view)
                val leftMargin = when {
                    pos == 0 -> {
                        requireActivity().dip(20)
                    }
                    pos == getItems().size - 1 -> {
                        requireActivity().dip(8)
                    }
                    else -> {
                        requireActivity().dip(8)
                    }
                }
                val rightMargin = when {
                    pos == 0 -> {
                        requireActivity().dip(8)
                    }
                    pos == getItems().size - 1 -> {
                        requireActivity().dip(20)
                    }
                    else -> {
                        requireActivity().dip(8)
                    }
                }
                outRect.set(leftMargin, 0, rightMargin, 0)
            }

        }
    }

    override fun createContentView() :View {
        setDraggable(true)
        val wrapper = RelativeLayout(activity).apply {
            // Fixes the content height at 180 dp across the full width.
            layoutParams = RelativeLayout.LayoutParams(matchParent, context.dip(180))
        }
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_market_select, null, false)
        recyclerView = view.findViewById(R.id.rv)
        wrapper.addView(view)
        setupRecyclerView()

        return wrapper
    }


    private fun setupRecyclerView() {
        // An existing adapter is reused, so the list it wraps and any items already set carry over
        // to the new RecyclerView.
        if (adapter == null) {
            adapter = ItemAdapter(items, object : ViewCreator {
                override fun createView(viewType: Int): View? {
                    // With no attached activity no view is created; otherwise the IconView is
                    // built on the application context.
                    if (activity != null) {
                        return IconView(activity!!.applicationContext)
                    }
                    return null

                }
            }).also {
                it.setOnItemClickListener(::onItemClick)
                it.setItemBinder(::bindItem)
            }
        }

        recyclerView?.adapter = adapter
        recyclerView?.run {
            layoutManager = LinearLayoutManager(activity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        }
        recyclerView?.addItemDecoration(createItemDecoration())
    }

    private fun onItemClick(view: View, viewType: Int, position: Int) {

        // position indexes straight into items, the same list the adapter displays.
        MarketUtil.openMarket(activity, targetPackage, items[position].componentName())
        dismiss()
    }

    private fun bindItem(itemViewHolder: ItemViewHolder?, viewType: Int, position: Int, item: AppItem?) {
        (itemViewHolder?.itemView as IconView).bindAppInfo(item?.let { AppInfo(it.packageName, it.name, it.icon) })
    }

    fun getItems(): List<AppItem> {
        return items
    }

    fun setItems(appItems: List<AppItem>?, appPkg: String) {
        // A blank package makes the whole call do nothing; a null or empty list updates only the
        // target and leaves the current items shown.
        if (appPkg.isNotBlank()) {
            this.targetPackage = appPkg
            if (appItems != null && appItems.isNotEmpty()) {
                items.clear()
                items.addAll(appItems)
                adapter?.notifyDataSetChanged()
            }
        }

    }

}
