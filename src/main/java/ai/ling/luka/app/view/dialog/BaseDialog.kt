/*
 * A dialog fragment base that, once its view exists, calls start and then updateViews, both empty
 * hooks that subclasses override.
 */
package ai.ling.luka.app.view.dialog

import ai.ling.luka.app.base.BaseDialogFragment
import android.os.Bundle
import android.view.View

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
}
