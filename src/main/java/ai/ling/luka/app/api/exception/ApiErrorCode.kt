package ai.ling.luka.app.api.exception

/**
 * 网络请求的错误码
 *
 */
enum class ApiErrorCode(val code: Int) {
        /**
         * 未知错误
         */
        UNKNOWN_ERROR(-10000),

        /**
         * 技术性错误
         */
        SERVER_ERROR(-10001),

        /**
         * 没有数据
         */
        NO_DATA(-10002),

        /**
         * 网络错误
         */
        NETWORK_ERROR(-10003),

        /**
         * http响应错误
         */
        HTTP_ERROR(-10004),

        /**
         * 取消http请求
         */
        HTTP_CANCELED(-10005),

        /**
         * 解析数据错误
         */
        DATA_PARSE_ERROR(-10006),
}
