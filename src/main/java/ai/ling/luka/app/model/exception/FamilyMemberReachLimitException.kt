package ai.ling.luka.app.model.exception

/**
 * 家庭成员数量超限异常
 */
class FamilyMemberReachLimitException(message: String?, cause: Throwable?) : Exception(message, cause)
