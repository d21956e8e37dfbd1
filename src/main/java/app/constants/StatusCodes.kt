/*
 * Returns fixed negative codes, -1 to -3, for three download failure outcomes.
 */
package app.constants

/**
 * 下载错误码：文件已下载完、请求或读写失败、网络超时
 */
object StatusCodes {
    fun alreadyDownloadedCode() = -1

    fun requestFailedCode() = -2

    fun timeoutCode() = -3
}
