package app.constants

/**
 * 下载错误码：文件已下载完、请求或读写失败、网络超时
 */
object StatusCodes {
    fun firstErrCode() = -1

    fun secondErrCode() = -2

    fun lastErrCode() = -3
}
