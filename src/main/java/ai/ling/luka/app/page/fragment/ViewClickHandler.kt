/*
 * Adapts a lambda to OnClickListener; the clicked view is its sole argument.
 */
package ai.ling.luka.app.page.fragment

import android.view.View

// 视图点击代理
class ViewClickHandler(private val callback: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        // 代理点击事件
        callback.invoke(v)
    }
}
