/*
 * Scales every scroll step by a factor before the normal linear layout applies it. With factor
 * 0.5, a 30 px drag moves the list 15 px, and 1 keeps the normal speed.
 */
package ai.ling.luka.app.widget.item

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 滚动距离可按系数放大或缩小的线性布局管理器
 */
class ScrollLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    private var scrollFactor = 1f

    fun setScrollFactor(factor: Float) {
        scrollFactor = factor
    }

    /**
     * toInt truncates toward zero, so small steps can vanish: dx = 1 at factor 0.5 scrolls
     * nothing.
     */
    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int =
        super.scrollHorizontallyBy((dx * scrollFactor).toInt(), recycler, state)

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int =
        super.scrollVerticallyBy((dy * scrollFactor).toInt(), recycler, state)
}
