package ai.ling.luka.app.presenter.contract

/**
 * Description:
 * <p>
 * 上报逻辑
 */
interface ErrorReportView {

    /**
     * 上报成功
     *
     */
    fun onReportSucceeded()

    /**
     * 上报失败
     */
    fun onReportFailed(errMsg: String)

    /**
     * 开始上报
     */
    fun onReportStarted()
}
