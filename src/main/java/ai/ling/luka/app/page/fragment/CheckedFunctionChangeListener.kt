/*
 * Wraps a lambda as a CompoundButton.OnCheckedChangeListener, handing it the button and its new
 * checked state on every change.
 */
package ai.ling.luka.app.page.fragment

import android.widget.CompoundButton

/**
 * CompoundButton 选中状态变化监听器适配器
 */
class CheckedFunctionChangeListener(
    private val action: (CompoundButton, Boolean) -> Unit
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        action(buttonView, isChecked)
    }
}
