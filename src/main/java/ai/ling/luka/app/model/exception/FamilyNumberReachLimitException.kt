package ai.ling.luka.app.model.exception

/**
 * 可以加入家庭组的家庭组数量超出限制
 *
 */
class FamilyNumberReachLimitException(message: String?, cause: Throwable?) : Exception(message, cause)
