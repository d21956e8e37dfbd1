/*
 * Wraps a lambda so it can be set as a view's click listener.
 */
package ai.ling.luka.app.page.fragment

import android.view.View

// 视图点击包装器
class ViewClickWrapper(
    private val callback: (View) -> Unit
) : View.OnClickListener {
    // 点击事件处理
    override fun onClick(v: View) {
        callback.invoke(v)
    }
}
