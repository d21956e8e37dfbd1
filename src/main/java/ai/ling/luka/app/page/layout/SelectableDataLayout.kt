/*
 * Builds a page with an optional title bar, an edit header, a pull-to-refresh XRecyclerView and a
 * bottom button. It keeps select mode in step between the header, the button and an adapter
 * implementing SelectableAdapter. Each time data is shown, showData builds a new adapter through
 * builder from getItemContent, updates the loading state, the header and the action button, and
 * reapplies the current select mode. Every selection change ends in onSelectionChanged, which
 * reads the adapter's counts to enable the button and set the header's all-selected state. Because
 * the views are lateinit, createView must run before any selection method is called.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.PbrApplication
import ai.ling.luka.app.extension.StateDrawableFactory
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.setupXRecycler
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.view.StoryListEditHeader
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * 可多选的数据列表页：标题栏（标题与一个动作按钮），编辑栏（进入选择模式、全选、取消），下拉刷新/上拉加载的列表，
 * 选择模式下底部的 [resetText] 按钮把选中的项交给适配器处理（如删除）。
 * 子类由 [getItemContent] 把数据 [data] 转成列表项，由 [builder] 建适配器；适配器实现 [SelectableAdapter]，
 * 选中状态记在它的项上。
 */
abstract class SelectableDataLayout<T> : PageLayoutBase() {

    /** 适配器一侧的选择：选择模式下每项显示勾选框 */
    interface SelectableAdapter<T> {
        val model: T?
        val selectedCount: Int
        val selectableCount: Int
        /**
         * This is called again on every new adapter built by showData, so an implementation must
         * apply the mode to freshly built items.
         */
        fun setSelectMode(selectMode: Boolean)
        fun selectAll(selected: Boolean)

        /** 把选中的项交给适配器的处理（如删除） */
        fun deleteSelected()
    }

    /** 页面建好前子类的样式也要用到，所以取应用的 Context */
    protected val context: Context get() = PbrApplication.APP

    /**
     * When this is false, no title bar is built and actionView stays null, so the action-button
     * styling in showData is skipped.
     */
    open val hasActionbar: Boolean = false
    abstract val titleRes: String
    open val titleTextStyle: (TextView) -> Unit = {}
    open val iconRes: Int = 0
    open val onActionClick: ((View?) -> Unit)? = null
    /**
     * actionTextStyle is applied once, when the button is built. The enabled and disabled styles
     * are applied on every showData.
     */
    open var actionTextStyle: ((TextView?) -> Unit)? = null
    open val actionEnabledTextStyle: ((TextView?) -> Unit)? = null
    open val actionDisabledTextStyle: ((TextView?) -> Unit)? = null

    /** 选择模式底部按钮的文字，及没有选中项时它的样式 */
    abstract val resetText: String
    /**
     * When items are selected again, only isEnabled is set back to true, so anything else this
     * style changes stays in place.
     */
    open val disabledTextStyle: (TextView) -> Unit = { it.isEnabled = false }

    open val enableLoadMore: Boolean = true
    /** 收到数据时自动结束下拉刷新、上拉加载（没有多出的项即没有更多） */
    open val smartManageLoadingState: Boolean = false
    /**
     * When this is null, or data is null, emptiness is judged by the item list instead.
     */
    open var isEmpty: ((T) -> Boolean)? = null

    /** 行上勾选框的点击；项的类型只有子类与它的适配器知道，由适配器调用 */
    abstract val checkViewClick: (Nothing) -> Unit

    /**
     * builder receives the list's context and the item list and must return a new adapter that
     * also implements SelectableAdapter<T>, because selectableAdapter casts it.
     */
    abstract val builder: (Context?, List<Any?>) -> RecyclerView.Adapter<out RecyclerView.ViewHolder>

    /**
     * A null result is treated as an empty list.
     */
    abstract fun getItemContent(data: T?): List<Any>?

    /** 动作按钮是否可用 */
    open fun canDoAction(data: T?): Boolean = true

    /** 标题下的第二行（如 ID），没有时为 null */
    open fun buildIdTitleTextView(): TextView? = null

    /** 页面建好时列表即显示正在刷新 */
    open fun provideRefreshAtStart(): Boolean = true

    /** 页面建好、设置了第一个适配器后开始刷新 */
    open fun startRefreshAfterSetAdapter() {
        // refresh fires the listener's onRefresh, which runs refreshAction.
        recyclerView.refresh()
    }

    /** 列表位置 [position]（含刷新头）的项能否勾选 */
    open fun canEditItemAt(position: Int): Boolean = position in 0 until (recyclerView.adapter?.itemCount ?: 0)

    /** 数据更新时是否回到列表顶部 */
    open fun needResetOffset(): Boolean = true

    open fun finishLoadMore() {
        recyclerView.loadMoreComplete()
    }

    /** 处理了选中项后是否重新刷新列表 */
    open fun needRefreshAfterDelete(): Boolean = false

    /** 下拉刷新、上拉加载更多时要做的事；没有时立即结束 */
    var refreshAction: (() -> Unit)? = null
    /**
     * If refreshAction is null, a refresh completes at once. If loadMoreAction is null, load more
     * marks the list as having no more.
     */
    var loadMoreAction: (() -> Unit)? = null

    /**
     * This is assigned in createView, and reading it earlier throws.
     */
    lateinit var recyclerView: XRecyclerView
        private set
    private lateinit var editHeader: StoryListEditHeader
    private lateinit var resetButton: TextView
    private var actionView: TextView? = null

    private var selectMode = false
    /**
     * Set by onLoadMore and cleared by showData, so the next data to arrive after a load more is
     * treated as its result.
     */
    private var loadingMore = false
    /**
     * The item count from the last showData, used to tell whether a load more brought new items.
     */
    private var shownCount = 0

    var data: T? = null
        set(value) {
            field = value
            // Data set before createView is kept and shown when createView calls showData.
            if (::recyclerView.isInitialized) showData()
        }

    /**
     * The cast throws if the current adapter does not implement SelectableAdapter.
     */
    @Suppress("UNCHECKED_CAST")
    val selectableAdapter: SelectableAdapter<T>
        get() = recyclerView.adapter as SelectableAdapter<T>

    override fun createView(context: Context): View = context.verticalLayout {
        if (hasActionbar) {
            linearLayout {
                gravity = Gravity.CENTER_VERTICAL
                horizontalPadding = dip(20)
                verticalLayout {
                    addText(titleRes) { titleTextStyle(this) }
                    buildIdTitleTextView()?.let { addView(it) }
                }.lparams(0, wrapContent) { weight = 1f }
                actionView = addText {
                    setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
                    actionTextStyle?.invoke(this)
                    setOnClickListener { onActionClick?.invoke(it) }
                }
            }.lparams(matchParent, dip(64))
        }
        editHeader = StoryListEditHeader(context).apply {
            // Mode changes from the header go through the private setSelectMode, which ignores
            // repeats.
            onModeChanged = { this@SelectableDataLayout.setSelectMode(it) }
            onAllSelect = { setAllSelected(true) }
            onAllUnselect = { setAllSelected(false) }
        }
        addView(editHeader)
        recyclerView = customView<XRecyclerView> {
            setupXRecycler()
            layoutManager = LinearLayoutManager(context)
            setLoadingMoreEnabled(enableLoadMore)
            setLoadingListener(object : XRecyclerView.LoadingListener {
                override fun onRefresh() {
                    // refreshComplete runs only when refreshAction is null, because invoking a
                    // non-null action yields Unit.
                    refreshAction?.invoke() ?: refreshComplete()
                }

                override fun onLoadMore() {
                    // The flag is set before the action runs, so a showData triggered by the
                    // action knows it is answering a load more.
                    loadingMore = true
                    loadMoreAction?.invoke() ?: setNoMore(true)
                }
            })
        }.lparams(matchParent, 0) { weight = 1f }
        resetButton = addText(resetText) {
            gravity = Gravity.CENTER
            textSize = 16f
            setTextColor(StateDrawableFactory.createTextColorList(context))
            setOnClickListener { resetSelected() }
            // The button stays hidden until select mode is turned on.
            hide()
        }.lparams(matchParent, dip(56))

        // The order matters. showData needs editHeader and resetButton, which already exist here,
        // and it sets the first adapter that the refresh results will replace.
        if (provideRefreshAtStart()) recyclerView.setRefreshState()
        showData()
        startRefreshAfterSetAdapter()
    }

    private fun showData() {
        val items = getItemContent(data).orEmpty()
        // When the offset should be kept, the scroll state is saved before the adapter is replaced
        // and restored afterwards.
        val state = if (needResetOffset()) null else recyclerView.layoutManager?.onSaveInstanceState()
        recyclerView.adapter = builder(recyclerView.context, items)
        state?.let { recyclerView.layoutManager?.onRestoreInstanceState(it) }
        // This assumes data holds every item loaded so far. For example, after a load more, 20
        // shown and 30 received finishes loading, while 20 received marks no more.
        if (smartManageLoadingState) {
            when {
                !loadingMore -> recyclerView.refreshComplete()
                items.size > shownCount -> finishLoadMore()
                else -> recyclerView.setNoMore(true)
            }
        }
        // These are reset even when smart loading management is off.
        loadingMore = false
        shownCount = items.size

        // isEmpty is used only when both it and data are non-null; otherwise an empty item list
        // counts as empty.
        val empty = data?.let { isEmpty?.invoke(it) } ?: items.isEmpty()
        if (empty) {
            // With no items, the header's select mode is turned off and the header is hidden.
            editHeader.setSelectMode(false)
            editHeader.hide()
        } else {
            editHeader.show()
            editHeader.setTotalCount(recyclerView.adapter?.itemCount ?: 0)
            // The new adapter's items get the current select mode.
            selectableAdapter.setSelectMode(selectMode)
        }
        actionView?.let {
            it.isEnabled = canDoAction(data)
            (if (it.isEnabled) actionEnabledTextStyle else actionDisabledTextStyle)?.invoke(it)
        }
        // Recomputes the bottom button and the all-selected state for the new adapter.
        onSelectionChanged()
    }

    private fun setSelectMode(selectMode: Boolean) {
        // Repeated calls with the same mode change nothing.
        if (this.selectMode == selectMode) return
        this.selectMode = selectMode
        selectableAdapter.setSelectMode(selectMode)
        if (selectMode) resetButton.show() else resetButton.hide()
        onSelectionChanged()
    }

    /** 全选（true）或全不选（false） */
    fun setAllSelected(selected: Boolean) {
        selectableAdapter.selectAll(selected)
        onSelectionChanged()
    }

    /** 选中的项变了：有选中项时底部按钮才可用，全部选中时编辑栏显示全选 */
    fun onSelectionChanged() {
        val selected = selectableAdapter.selectedCount
        if (selected > 0) resetButton.isEnabled = true else disabledTextStyle(resetButton)
        // For example, 3 available and 3 selected shows all selected. With 0 available and 0
        // selected it does not, because at least one selection is required.
        editHeader.setAllSelect(selected > 0 && selected == selectableAdapter.selectableCount)
    }

    private fun resetSelected() {
        // Order: the adapter acts on the selection first, then the header leaves select mode, then
        // the list refreshes if the subclass asks for it.
        selectableAdapter.deleteSelected()
        editHeader.setSelectMode(false)
        if (needRefreshAfterDelete()) recyclerView.refresh()
    }
}
