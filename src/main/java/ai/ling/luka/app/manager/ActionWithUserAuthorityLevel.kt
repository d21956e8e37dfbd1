package ai.ling.luka.app.manager

/**
 * 运行某些代码时的权限要求等级
 */
enum class ActionWithUserAuthorityLevel {
    /** 用户已有机器人 */
    HasRobot,
    /** 用户已创建孩子 */
    HasChild,
    /** 用户已登录 */
    JustLogin
}
