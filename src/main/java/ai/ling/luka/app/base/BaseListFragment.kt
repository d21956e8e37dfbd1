/*
 * Base list page whose init block builds a FrameLayout that stacks an XRecyclerView, a centred
 * hint text, an optional bottom bar and a hidden floating button, with later children drawing over
 * earlier ones. The list's loading listener forwards pull-to-refresh and load-more to the
 * overridable onRefresh and onLoadMore. Subclasses report results back through finishRefresh,
 * finishLoadMore, showContent, showErrorPage or showLoadMoreError, which end the list's loading
 * state and show or hide the hint. Tapping the hint refreshes again.
 */
package ai.ling.luka.app.base

import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.view.ToastUtils
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.theme.ThemeColors
import com.jcodecraeer.xrecyclerview.XRecyclerView
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

/**
 * 列表页面 Fragment 基类
 * 一个可下拉刷新、上拉加载更多的列表（[XRecyclerView]），列表为空或出错时显示提示文字，右下角可有一个悬浮按钮。
 * 子类覆写 [onRefresh] / [onLoadMore] 加载数据，数据到达后调用 [finishRefresh] / [finishLoadMore]。
 */
open class BaseListFragment : BaseFragment() {

    /**
     * Like the other lateinit views, this is assigned only when the builder runs in onCreateView;
     * any method below that touches these views throws if it is called earlier.
     */
    lateinit var recyclerView: XRecyclerView
    private lateinit var hintView: TextView
    private lateinit var floatButtonView: ImageView

    private var emptyHintEnabled = true
    private var emptyHint = ""

    init {
        generateView {
            frameLayout {
                recyclerView = ankoView({ XRecyclerView(it) }, 0) {
                    layoutManager = LinearLayoutManager(context)
                    setLoadingListener(object : XRecyclerView.LoadingListener {
                        override fun onRefresh() = this@BaseListFragment.onRefresh()
                        override fun onLoadMore() = this@BaseListFragment.onLoadMore()
                    })
                    // createItemDecoration and genBottomTabView are called while the view is
                    // built, not in the constructor, so overrides may use subclass fields that are
                    // already initialised.
                    createItemDecoration()?.let { addItemDecoration(it) }
                }.lparams(matchParent, matchParent)
                hintView = textView {
                    gravity = Gravity.CENTER
                    textSize = 14f
                    textColor = ThemeColors.colorHint
                    hide()
                    // The click applies to any hint, empty or error, so tapping the empty hint
                    // also refreshes.
                    onClick {
                        // 点击出错提示重新加载
                        hide()
                        startRefresh()
                    }
                }.lparams(matchParent, wrapContent) {
                    gravity = Gravity.CENTER
                }
                // The bar keeps its own height if it has layout params, otherwise it wraps its
                // content, and it is pinned to the bottom over the list.
                genBottomTabView()?.let { bottomTab ->
                    addView(bottomTab, FrameLayout.LayoutParams(matchParent, bottomTab.layoutParams?.height ?: wrapContent, Gravity.BOTTOM))
                }
                floatButtonView = imageView {
                    hide()
                }.lparams(dip(56), dip(56)) {
                    gravity = Gravity.END or Gravity.BOTTOM
                    rightMargin = dip(20)
                    bottomMargin = dip(30)
                }
            }
        }
    }

    /**
     * 下拉刷新（加载第一页）
     */
    open fun onRefresh() {}

    /**
     * 上拉加载下一页
     */
    open fun onLoadMore() {}

    /**
     * 列表下方固定的操作栏，null 表示没有
     */
    open fun genBottomTabView(): View? = null

    /**
     * 列表的间距，null 表示没有
     */
    open fun createItemDecoration(): RecyclerView.ItemDecoration? = null

    val listView: XRecyclerView get() = recyclerView

    fun recyclerView() = recyclerView

    /**
     * This reads the live list, so it is valid only once the view exists; the count includes the
     * refresh header.
     */
    val headerCount: Int get() = recyclerView.headersCountWithRefreshHeader

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        recyclerView.adapter = adapter
    }

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        recyclerView.layoutManager = layoutManager
    }

    fun setRefreshEnabled(enabled: Boolean) {
        recyclerView.pullRefreshEnabled = enabled
    }

    fun setLoadMoreEnabled(enabled: Boolean) {
        recyclerView.loadingMoreEnabled = enabled
    }

    fun setNoMore(noMore: Boolean) = recyclerView.setNoMore(noMore)

    /**
     * 显示刷新状态并加载第一页
     */
    fun startRefresh() {
        // The hint is hidden first so an error or empty message does not stay over the reloading
        // list.
        hintView.hide()
        recyclerView.refresh()
    }

    fun finishRefresh() {
        recyclerView.refreshComplete()
        showEmptyViewIfNeeded()
    }

    fun finishLoadMore() = recyclerView.loadMoreComplete()

    /**
     * 列表有数据时隐藏提示
     */
    fun showContent() {
        recyclerView.refreshComplete()
        hintView.hide()
        recyclerView.show()
    }

    fun setEmptyHint(hint: String) {
        emptyHint = hint
    }

    fun setEmptyHintEnable(enabled: Boolean) {
        emptyHintEnabled = enabled
    }

    fun showEmptyView(hint: String = emptyHint) {
        recyclerView.refreshComplete()
        hintView.text = hint
        hintView.show()
    }

    fun hideEmptyView() = hintView.hide()

    private fun showEmptyViewIfNeeded() {
        // A missing adapter counts as zero items. An adapter with 0 items and the hint enabled
        // shows emptyHint; with the hint disabled, or with any item present, the hint is hidden.
        // The list itself stays visible under the hint.
        val count = recyclerView.adapter?.itemCount ?: 0
        if (emptyHintEnabled && count <= 0) {
            showEmptyView()
        } else {
            hintView.hide()
        }
    }

    /**
     * 第一页加载失败：列表区显示错误，点击重新加载
     */
    fun showErrorPage(error: ErrorEntity) {
        // Only the refresh state is ended. The list stays visible beneath the message, and tapping
        // the message runs startRefresh.
        recyclerView.refreshComplete()
        hintView.text = error.message
        hintView.show()
    }

    /**
     * 加载更多失败：结束加载状态，可再次上拉
     */
    fun showLoadMoreError(error: ErrorEntity) {
        recyclerView.loadMoreComplete()
        // The loading state always ends; an empty message skips the toast, so nothing is shown.
        if (error.message.isNotEmpty()) {
            ToastUtils.show(error.message)
        }
    }

    fun floatButton(): ImageView = floatButtonView

    fun setFloatIcon(resId: Int) {
        // The button starts hidden and becomes visible only once an icon is set.
        floatButtonView.setImageResource(resId)
        floatButtonView.show()
    }

    /**
     * 列表头或列表项自己决定它四周的间距
     */
    interface ClickableItem {
        fun getPadding(): Rect?
    }

    /**
     * 列表项自己决定它的偏移，null 时使用列表的间距
     */
    interface CustomOffsetItem {
        fun getCustomOffsets(): Rect?
    }
}
