package ai.ling.luka.app.share.exception

/**
 * 分享平台未配置（如未设置微信 AppId）时抛出
 */
class ShareNotConfigException(message: String) : IllegalStateException(message)
