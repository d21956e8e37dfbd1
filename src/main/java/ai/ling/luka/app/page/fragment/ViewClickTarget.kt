/*
 * Wraps a lambda as a click listener; each click hands it the view.
 */
package ai.ling.luka.app.page.fragment

import android.view.View

class ViewClickTarget(
    // 点击目标回调
    private val callback: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        // 执行点击事件
        callback.invoke(v)
    }
}
