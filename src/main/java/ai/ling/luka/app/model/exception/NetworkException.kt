package ai.ling.luka.app.model.exception

/**
 * 网络的错误
 */
class NetworkException(message: String?, cause: Throwable?) : Exception(message, cause)
