package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView

/**
 * Description:
 * <p>
 * 验证码的发送与校验结果（CaptchaPresenter）
 */
interface ErrorMessageView : BaseView<AudioView> {
    /**
     * 验证码已发送
     */
    fun onSendSucceeded()

    /**
     * 网络错误
     */
    fun showNetworkError()

    /**
     * 发送失败
     *
     * @param errorMsg
     */
    fun showSendError(errorMsg: String)

    /**
     * 验证码正确
     */
    fun onVerifySucceeded()

    /**
     * 验证码错误
     *
     * @param errorMsg
     */
    fun showVerifyError(errorMsg: String)
}
