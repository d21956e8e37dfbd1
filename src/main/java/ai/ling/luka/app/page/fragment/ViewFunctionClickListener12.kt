/*
 * Adapts a lambda to View.OnClickListener, giving it the clicked view on each click.
 */
package ai.ling.luka.app.page.fragment

import android.view.View

/**
 * View 点击监听器适配器
 */
class ViewFunctionClickListener12(
    private val action: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        action(v)
    }
}
