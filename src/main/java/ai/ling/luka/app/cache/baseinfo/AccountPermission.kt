/*
 * Five account states built from login, baby and binding; logged out has only one.
 */
package ai.ling.luka.app.cache.baseinfo

enum class AccountPermission {
    NO_LOGIN_NO_BABY_NO_BIND,//未登录，无宝宝，无绑定
    HAS_LOGIN_NO_BABY_NO_BIND,//登陆，无宝宝，无绑定
    HAS_LOGIN_HAS_BABY_NO_BIND,//登陆，有宝宝，无绑定
    HAS_LOGIN_NO_BABY_HAS_BIND,//登陆，无宝宝，有绑定
    HAS_LOGIN_HAS_BABY_HAS_BIND//登陆，有宝宝，有绑定
}
