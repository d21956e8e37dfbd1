/*
 * Wraps a lambda as a click listener that forwards each clicked view.
 */
package ai.ling.luka.app.page.fragment

import android.view.View

class ViewClickAdapter(
    // 适配器回调
    private val callback: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        // 适配点击事件
        callback.invoke(v)
    }
}
