package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView

/**
 * Description:
 * <p>
 * 错误信息
 */
interface ErrorMessageView : BaseView<AudioView> {
    /**
     * 展示空布局
     *
     */
    fun showEmptyState()

    /**
     * 隐藏空布局
     */
    fun hideEmptyState()

    /**
     * 点击重试
     */
    fun onRetry()

    /**
     * 展示错误弹窗
     *
     * @param errorMsg
     */
    fun showErrorDialog(errorMsg: String)

    /**
     * 展示错误轻提示
     *
     * @param errorMsg
     */
    fun showErrorToast(errorMsg: String)
}
