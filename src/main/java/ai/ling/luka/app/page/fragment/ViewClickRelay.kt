/*
 * Relays each click to a lambda, handing over the clicked view.
 */
package ai.ling.luka.app.page.fragment

import android.view.View

// 视图点击中继器
class ViewClickRelay(private val callback: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        // 中继点击事件
        callback.invoke(v)
    }
}
