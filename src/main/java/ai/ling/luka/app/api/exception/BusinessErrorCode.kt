/*
 * Names server business error codes. The token-related codes sit in the 10001–10006 range, while
 * the account and family-limit codes use nine-digit values.
 */
package ai.ling.luka.app.api.exception

enum class BusinessErrorCode(val code: Int) {

    ACCOUNT_UNREGISTER(code = 300010052),


    /**
     * 家庭成员数量达到上限
     */
    FAMILY_MEMBER_REACH_LIMIT(code = 300010119),

    /**
     * 家庭数量达到上限
     */
    FAMILY_NUMBER_REACH_LIMIT(code = 300010118),

    /**
     *10005 登录过前端，自动登出
     */
    MULTI_EDN_LOGIN(code = 10005),

    // token过期
    INVALID_TOKEN(code = 10001),

    // token open失败
    TOKEN_GUARD_EMPTY(code = 10002),

    // token验证失败
    AUTHENTICATE_ERROR(code = 10003),

    // token内无内容
    TOKEN_TYPE_ERROR(code = 10006)
}
