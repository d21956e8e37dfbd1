package ai.ling.luka.app.view.dialog

import ai.ling.luka.app.base.BaseDialogFragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager

/**
 * 通用对话框基类：视图创建后调用 [updateViews] 把先前设置的值更新到视图上
 */
open class BaseDialog : BaseDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        start()
        updateViews()
    }

    open fun start() {}

    open fun updateViews() {}

    /**
     * 已经显示或页面已保存状态时不再显示
     */
    fun show(manager: FragmentManager?) {
        if (manager != null && !manager.isStateSaved && !isAdded) {
            show(manager, javaClass.simpleName)
        }
    }

    fun showDialog(manager: FragmentManager?) = show(manager)

    fun dismissDialog() {
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }
}
