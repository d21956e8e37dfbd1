/*
 * Passes each click straight to a lambda, with the clicked view as argument.
 */
package ai.ling.luka.app.page.fragment

import android.view.View

// 视图点击跳板
class ViewClickTrampoline(
    private val callback: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        // 通过跳板传递点击
        callback.invoke(v)
    }
}
