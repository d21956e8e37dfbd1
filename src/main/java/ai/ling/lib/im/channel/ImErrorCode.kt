package ai.ling.lib.im.channel

enum class ImErrorCode(val code: Int) {
    AlreadyConnected(1),   // 此账号已处于连接状态
    ConnectionFailure(2),   // 连接失败
    ErrorUserInfoForImChannel(3),   // 账号信息与渠道不符
    SDKOccurError(4)   // SDK 出错
}
