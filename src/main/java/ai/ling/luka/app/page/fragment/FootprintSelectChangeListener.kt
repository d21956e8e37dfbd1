/*
 * Keeps the fragment's select-all checkbox and bottom bar in step with changes to item selection.
 */
package ai.ling.luka.app.page.fragment

/**
 * Item选中事件监听器
 */
internal class FootprintSelectChangeListener(
    private val fragment: PlayFootprintFragment
) : (Int, Int, Boolean) -> Unit {

    override fun invoke(position: Int, count: Int, checked: Boolean) {
        // 更新全选按钮期间置位标记
        fragment.updatingSelection = true
        fragment.cbSelectButton.isChecked = checked
        fragment.updatingSelection = false
        fragment.onItemClickPosition(position)
        // Both bottom-bar flags are true only while at least one item is selected, so a count of 0
        // passes false, false.
        fragment.setBottomViewVisible(count > 0, count > 0)
    }
}
