/*
 * View setup helpers: they release Glide images across a view tree, give XRecyclerViews the app's
 * refresh header, a hidden loading footer and footer texts, style an SCardView shadow, and map a
 * real item index to an InfiniteScrollAdapter position.
 */
package ai.ling.luka.app.extension

import ai.ling.luka.app.R
import ai.ling.luka.app.widget.LukaLoadingMoreView
import ai.ling.luka.app.view.LukaRefreshHeader
import ai.ling.view.scardview.SCardView
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter
import com.bumptech.glide.Glide
import app.ui.theme.ThemeColors

/**
 * 递归回收 View 及其所有子 View 中的 ImageView
 */
fun View.recycleImages() {
    // Walks the tree depth-first, and only ImageViews are cleared.
    when (this) {
        is ImageView -> Glide.clear(this)
        is ViewGroup -> for (child in children) {
            child.recycleImages()
        }
    }
}

/**
 * 统一设置 XRecyclerView 的通用属性
 */
fun XRecyclerView.setupXRecycler() {
    (itemAnimator as? SimpleItemAnimator)?.apply {
        // With change animations off, notifyItemChanged rebinds without a cross-fade. A view cache
        // size of 0 sends off-screen views straight to the recycled pool.
        supportsChangeAnimations = false
    }
    overScrollMode = View.OVER_SCROLL_NEVER
    setItemViewCacheSize(0)
    setRefreshHeader(LukaRefreshHeader(context.applicationContext))
    val footer = LukaLoadingMoreView(context.applicationContext)
    footer.hide()
    setFootView(footer)
    setLoadingMoreProgressStyle(LukaLoadingMoreView.LOADING_STYLE)
    setFootViewText(getAppString(R.string.load_more_text), getAppString(R.string.no_more_data_text))
}

/**
 * Same as setupXRecycler except overScrollMode is left unchanged.
 */
fun XRecyclerView.setupXRecyclerCompact() {
    (itemAnimator as? SimpleItemAnimator)?.apply {
        supportsChangeAnimations = false
    }
    setItemViewCacheSize(0)
    setRefreshHeader(LukaRefreshHeader(context.applicationContext))
    val footer = LukaLoadingMoreView(context.applicationContext)
    footer.hide()
    setFootView(footer)
    setLoadingMoreProgressStyle(LukaLoadingMoreView.LOADING_STYLE)
    setFootViewText(getAppString(R.string.load_more_text), getAppString(R.string.no_more_data_text))
}

fun View.getDrawable(@DrawableRes drawableRes: Int): Drawable? = context.getDrawable(drawableRes)

fun SCardView.setCardStyle(elevation: Int) {
    maxCardElevation = elevation.toFloat()
    cardElevation = elevation.toFloat()
    val color = ThemeColors.instance
    setShadowColor(color.toColorInt("#33000000"), color.toColorInt("#00000000"))
    setLightDirection(9)
}

fun <T : RecyclerView.ViewHolder> InfiniteScrollAdapter<T>.getWrappedPosition(realPosition: Int): Int {
    // Real positions below half the real count land before dummyCount, the rest after it. With 5
    // real items and 100 adapter items, position 1 gives 50 - (5 - 1) = 46, and position 3 gives
    // 50 + 3 = 53.
    val firstItem = getRealItemCount() / 2
    val dummyCount = getItemCount() / 2
    return if (realPosition < firstItem) {
        dummyCount - (getRealItemCount() - realPosition)
    } else {
        dummyCount + realPosition
    }
}
