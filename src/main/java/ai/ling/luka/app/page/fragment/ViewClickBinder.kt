/*
 * Turns a lambda into a View.OnClickListener; every click passes the view through.
 */
package ai.ling.luka.app.page.fragment

import android.view.View

class ViewClickBinder(
    // 绑定回调
    private val callback: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        // 绑定点击事件
        callback.invoke(v)
    }
}
