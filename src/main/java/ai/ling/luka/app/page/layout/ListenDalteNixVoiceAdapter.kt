/*
 * Shows ListenDalteNixVoice items as ListenDalteNixVoiceItemView rows and serves as the selectable
 * adapter of a ListenDalteNixListLayout. The ViewCreator makes each row, and the item binder fills
 * it in and wires its callbacks. Row clicks go through onRowClick, which either passes the voice
 * to onItemClick or toggles its selection and tells the layout. Selection state is kept on the
 * items themselves in isSelectState and isSelected, so the counts and deleteSelected read it
 * straight from items. setSelectMode and selectAll change every item and then redraw the whole
 * list.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.model.entity.ui.ListenDalteNixVoice
import ai.ling.luka.app.view.item.ListenDalteNixVoiceItemView
import adapter2.ItemAdapter
import adapter2.ViewCreator
import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import app.ui.theme.ThemeColors

/**
 * 听绘本列表的适配器，一行一个绘本的朗读音色（[ListenDalteNixVoiceItemView]）。平时点行或行上的播放按钮交给
 * [onItemClick]（推到设备播放），换音色交给 [changeVoiceClick]；选择模式下每行显示勾选框，点行切换勾选，
 * [deleteSelected] 把选中的交给 [deleteAction]。设备正在播放的 [playingVoice] 那行底色标出。
 * [accountCellAccountId]：列表没有账号行，没有用到它。
 */
internal class ListenDalteNixVoiceAdapter(
    context: Context?,
    private val selectTarget: ListenDalteNixListLayout,
    private val deleteAction: (List<ListenDalteNixVoice>) -> Unit,
    defaultData: List<ListenDalteNixVoice>,
    private val playingVoice: ListenDalteNixVoice?,
    private val onItemClick: (ListenDalteNixVoice) -> Unit,
    private val changeVoiceClick: (ListenDalteNixVoice) -> Unit,
    private val itemDecoration: RecyclerView.ItemDecoration,
    private val showChangeVoice: Boolean,
    accountCellAccountId: String?
) : ItemAdapter<ListenDalteNixVoice>(
    defaultData.toMutableList(),
    ViewCreator {
        /**
         * When no context is given, the row view is built with the context of the layout's list.
         */
        ListenDalteNixVoiceItemView(context ?: selectTarget.recyclerView.context).apply {
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        }
    }
), SelectableDataLayout.SelectableAdapter<List<ListenDalteNixVoice>> {

    init {
        setItemBinder { holder, _, _, voice ->
            (holder.itemView as ListenDalteNixVoiceItemView).apply {
                // The row's own check box reports through the layout's checkViewClick, which is
                // the same path onRowClick uses after it toggles a selection.
                onCheckStateChanged = { selectTarget.checkViewClick(it) }
                onPlayWithLukaClick = onItemClick
                onChangeVoiceClick = changeVoiceClick
                showChangeVoice = this@ListenDalteNixVoiceAdapter.showChangeVoice
                bind(voice)
                // The background is set on every bind, not only for the playing row, because rows
                // are recycled and a reused row would otherwise keep an old highlight. The playing
                // row is found by comparing voiceId.
                setBackgroundColor(
                    if (voice.voiceId == playingVoice?.voiceId) ThemeColors.instance.parseColor("#F2F7FE") else Color.TRANSPARENT
                )
            }
        }
        setOnItemClickListener { _, _, position -> onRowClick(position) }
    }

    /** [position] 是列表里的位置，含刷新头 */
    private fun onRowClick(position: Int) {
        // The click position counts the list's headers. For example, with one refresh header,
        // position 3 maps to items index 2.
        val index = position - selectTarget.recyclerView.headersCountWithRefreshHeader
        // If getItem gives null for the computed index, the click is ignored.
        val voice = getItem(index) ?: return
        // Outside select mode a click plays the voice. In select mode only an available voice can
        // be toggled, and only at a position the layout allows. canEditItemAt receives the raw
        // list position, not the index.
        if (!voice.isSelectState) {
            onItemClick(voice)
        } else if (voice.isAvailable && selectTarget.canEditItemAt(position)) {
            voice.isSelected = !voice.isSelected
            notifyItemChanged(index)
            // The layout is told after the flag flips, so its counts include this change.
            selectTarget.checkViewClick(voice)
        }
    }

    override val model: List<ListenDalteNixVoice> get() = items

    // Only items in select state are counted, so a leftover isSelected flag outside select mode is
    // not counted.
    override val selectedCount: Int get() = items.count { it.isSelectState && it.isSelected }

    // This counts available items whether or not they are in select state. The layout compares it
    // with selectedCount to decide whether everything is selected.
    override val selectableCount: Int get() = items.count { it.isAvailable }

    override fun setSelectMode(selectMode: Boolean) {
        items.forEach {
            it.isSelectState = selectMode
            // Leaving select mode clears every selection, so select mode always starts again with
            // nothing ticked. Entering it keeps the existing flags.
            if (!selectMode) it.isSelected = false
        }
        notifyDataSetChanged()
    }

    override fun selectAll(selected: Boolean) {
        // Unavailable items are never selected, even by select all. Passing false clears every
        // item.
        items.forEach { it.isSelected = selected && it.isAvailable }
        notifyDataSetChanged()
    }

    override fun deleteSelected() {
        val selected = items.filter { it.isSelectState && it.isSelected }
        // deleteAction is not called when nothing is selected.
        if (selected.isNotEmpty()) deleteAction(selected)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The decoration is tied to attachment. A list that swaps in a new adapter detaches the
        // old one, so the same decoration does not pile up.
        recyclerView.addItemDecoration(itemDecoration)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeItemDecoration(itemDecoration)
    }

    companion object {
        /** 行上勾选框的点击：勾选已记在 [voice] 上，选择模式下更新页面的全选与底部按钮 */
        fun invokeOnCheckViewClick(layout: SelectableDataLayout<*>, voice: ListenDalteNixVoice) {
            // When the voice is not in select state, the page is not updated.
            if (voice.isSelectState) layout.onSelectionChanged()
        }
    }
}
