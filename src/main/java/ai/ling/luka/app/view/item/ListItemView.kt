/*
 * Hosts a horizontally scrolling RecyclerView for a row of cards. Subclasses adjust it through the
 * open itemHeight, createLayoutManager and createItemDecoration hooks, and feed it with
 * setAdapter. All three hooks are called from the init block while the base class is still being
 * built, so overrides must not depend on subclass fields that are initialised later.
 */
package ai.ling.luka.app.view.item

import adapter2.ItemAdapter
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.widget.item.ScrollLinearLayoutManager
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.wrapContent

/**
 * 列表的容器
 *
 * 容器内的配置在[recyclerView]中，并且作为了public属性，可以给使用的地方增加Divider或者Padding之类
 */
open class ListItemView<T>(ctx: Context) : BaseItemView<T>(ctx) {
    lateinit var recyclerView: RecyclerView

    init {
        frameLayout {
            recyclerView = customView<RecyclerView> {
                layoutParams = FrameLayout.LayoutParams(wrapContent,
                        wrapContent).apply {
                    // The width is the full screen width in pixels, not the parent's width.
                    width = resources.displayMetrics.widthPixels
                    height = itemHeight
                }

                // Tells RecyclerView that changes to the adapter's content do not change its own
                // size.
                setHasFixedSize(true)
                isFocusableInTouchMode = false
                isFocusable = false

                // --------------------
                // 配置一个水平方向上用来滚动的LayoutManager
                // --------------------

                this.layoutManager = createLayoutManager()

                // --------------------
                // 根据位置给卡片增加左右间隔, 第一个和最后一个间隔更大
                // --------------------
                this.addItemDecoration(createItemDecoration())
            }
        }
    }

    /**
     * Nothing is bound here; the list content arrives through setAdapter instead.
     */
    override fun bindData(data: T) {
    }

    /** 列表的高度，默认随内容 */
    open val itemHeight: Int
        get() = wrapContent

    protected open fun createLayoutManager(): LinearLayoutManager = ScrollLinearLayoutManager(context).apply {
        setAutoMeasureEnabled(true)
        orientation = LinearLayoutManager.HORIZONTAL
        setScrollFactor(1.5f)
    }

    /**
     * Only vertical padding is set: 28dp above the list and 12dp below it.
     */
    override fun getItemPadding(): Rect {
        return Rect(0, context.dip(28), 0, context.dip(12))
    }

    protected open fun createItemDecoration(): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                var left = 0
                // Every card gets 13dp on its right. The first card also gets 18dp on its left,
                // and the last card gets 18dp on its right instead of 13dp. With three items the
                // left/right offsets are 18/13, 0/13 and 0/18. A single item only reaches the
                // first branch, so it gets 18/13.
                var right = context.dip(13)
                if (position == 0) {
                    left = context.dip(18)
                } else if (position == state.itemCount - 1) {
                    right = context.dip(18)
                }
                outRect.set(left, 0, right, 0)
            }
        }
    }

    fun setAdapter(adapter: ItemAdapter<T>) {
        recyclerView.adapter = adapter
    }
}
