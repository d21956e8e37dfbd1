package ai.ling.luka.app.api

/**
 * 用户需要访问api时，token的类型
 *
 */
enum class AuthorTokenType {
    /**
     * 游客
     */
    GUEST,

    /**
     * 注册用户
     */
    USER_LOGIN,
}
