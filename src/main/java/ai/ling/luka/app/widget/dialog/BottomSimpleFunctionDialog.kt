/*
 * Shows a bottom-anchored dialog with one horizontal row of function buttons, each row view built
 * and bound through an ItemAdapter over items. The layout is built in init, then initView attaches
 * the adapter, binder and click listener, and every onResume reapplies the window's size, gravity
 * and background. A tap is forwarded to onFunctionBtnClicked with its position and item, while
 * updateItemAnimate and setItemSelected change an item in place and redraw the whole list.
 */
package ai.ling.luka.app.widget.dialog

import adapter2.ItemAdapter
import adapter2.ItemViewHolder
import ai.ling.luka.app.base.BaseDialogFragment
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.wrapContent
import app.ui.theme.ColorPalette

class BottomSimpleFunctionDialog: BaseDialogFragment() {
    private lateinit var recyclerView: RecyclerView
    /**
     * Created on first use in initView, so items must be assigned before then; reassigning items
     * afterwards cannot change the list object already handed to the adapter.
     */
    private val adapter: ItemAdapter<FunctionItem> by lazy {
        ItemAdapter(items) { _ ->
            val counts = if (items.size > 3 || items.size <= 2) {
                4
            } else {
                3
            }
            FunctionBtnItemView(requireActivity(), counts)
        }
    }

    /**
     * Empty by default, which yields an empty row.
     */
    var items: List<FunctionItem> = listOf()

    /**
     * @param index item 的下标位置
     * @param FunctionItem item 当前点击的item
     */
    var onFunctionBtnClicked: (Int, FunctionItem) -> Unit = { _, _ -> }

    init {
        generateView {
            relativeLayout {
                layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                    width = wrapContent
                    height = wrapContent
                }
                recyclerView = customView<RecyclerView> {
                    id = View.generateViewId()
                    layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                        width = matchParent
                        // The row is full width with a fixed 64dp height.
                        height = dip(64)
                    }
                    backgroundColor = ColorPalette.instance("#FFFFFF")
                    layoutManager = LinearLayoutManager(
                        context,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                }
            }
        }
    }


    /**
     * Only holders whose view is a FunctionBtnItemView are bound; any other view is left as
     * created.
     */
    private fun bindItem(holder: ItemViewHolder, viewType: Int, position: Int, item: FunctionItem) {
        (holder.itemView as? FunctionBtnItemView)?.bind(item)
    }

    private fun onItemClicked(view: View, viewType: Int, position: Int) {
        // The item is read from the adapter's list, so it matches the displayed row.
        val item = adapter.items[position]
        if (item != null) {
            onFunctionBtnClicked.invoke(position, item)
        }
    }

    /**
     * Makes the window full width and content height, pins it to the bottom and clears its
     * background, so only the white row shows; an outside tap cancels it, and nothing happens
     * while dialog is null.
     */
    private fun applyWindowLayout() {
        dialog?.let {
            it.setCanceledOnTouchOutside(true)
            val params = it.window?.attributes
            params?.width = matchParent
            params?.height = wrapContent
            it.window?.attributes = params
            it.window?.setGravity(Gravity.BOTTOM)
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun initView() {
        super.initView()
        recyclerView.adapter = adapter
        adapter.setItemBinder(::bindItem)
        adapter.setOnItemClickListener(::onItemClicked)
    }

    override fun onResume() {
        applyWindowLayout()
        super.onResume()
    }

    fun updateItemAnimate(position: Int, animate: IconAnimate) {
        // position must be a valid index or get throws; notifyDataSetChanged rebinds every row,
        // not only the changed one.
        adapter.items.get(position).animate = animate
        adapter.notifyDataSetChanged()
    }

    fun setItemSelected(position: Int, isSelected: Boolean) {
        adapter.items.get(position).isSelected = isSelected
        adapter.notifyDataSetChanged()
    }
}
