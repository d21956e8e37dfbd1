/*
 * Lets a lambda act as a click listener, receiving each clicked view.
 */
package ai.ling.luka.app.page.fragment

import android.view.View

// 视图点击分发器
class ViewClickDispatcher(private val callback: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        // 分发点击事件
        callback.invoke(v)
    }
}
