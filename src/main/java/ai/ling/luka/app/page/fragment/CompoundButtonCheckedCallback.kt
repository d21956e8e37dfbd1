/*
 * Adapts a Kotlin lambda into a checked-change listener, passing the toggled button and its new
 * state straight through.
 */
package ai.ling.luka.app.page.fragment

import android.widget.CompoundButton

class CompoundButtonCheckedCallback(
    private val callback: // 复合按钮选中回调
    (CompoundButton, Boolean) -> Unit
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
// 执行选中状态变化回调
        callback.invoke(buttonView, isChecked)
    }
}
