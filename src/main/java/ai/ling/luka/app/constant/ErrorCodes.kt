package ai.ling.luka.app.constant

import ai.ling.luka.app.repo.config.ConfigHolder

/**
 * errCode values of an ErrorEntity, and the pages an error or hint links to
 */
object ErrorCodes {

    /**
     * The server refused with a message meant for the user
     */
    fun serverMessageCode() = 1

    /**
     * The server answered with a notice meant for the user
     */
    fun serverNoticeCode() = 2

    fun userMessageCode() = serverMessageCode()

    fun userWarningCode() = serverNoticeCode()

    /**
     * The server cannot serve this request in its region
     */
    fun serverStateError() = 3

    /**
     * What the request acted on is gone: the list must be loaded again
     */
    const val needRefreshCode = 4

    fun agreementUrl() = "https://docs.example/agreement/user_service_agreement.html"

    /**
     * The story category shown as a web page
     */
    fun categoryWebUrl() = ConfigHolder.baseUrl() + "luka/story/category"
}
