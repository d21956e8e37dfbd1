package ai.ling.luka.app.page.fragment

import android.view.View

// 视图点击桥接器
class ViewClickBridge(
    private val callback: (View) -> Unit
) : View.OnClickListener {
    // 点击事件处理
    override fun onClick(v: View) {
        // 桥接转发
        callback.invoke(v)
    }
}
