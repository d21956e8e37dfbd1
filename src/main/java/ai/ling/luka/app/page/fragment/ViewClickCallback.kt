/*
 * Exposes a lambda as a click listener, calling it once per click.
 */
package ai.ling.luka.app.page.fragment

import android.view.View

class ViewClickCallback(
    private val callback: // 点击回调
    (View) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
// 执行点击回调
        callback.invoke(v)
    }
}
