/*
 * Forwards clicks to a lambda, which receives the view that was clicked.
 */
package ai.ling.luka.app.page.fragment

import android.view.View

class ViewClickForwarder(
    private val callback: // 转发回调
    (View) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
// 转发点击事件
        callback.invoke(v)
    }
}
