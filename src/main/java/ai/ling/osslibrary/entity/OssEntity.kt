package ai.ling.osslibrary.entity

/**
 * Every field defaults to an empty string, so an instance can be built with no arguments and holds
 * no values.
 */
data class OssEntity(
     val accesskeysecret: String="", //< access_key_secret
     val accesskeyid:String="" ,//< access_key_id
     val expiration: String="",//< 过期时间
     val securitytoken: String="",//< 安全凭证
     val endpoint: String="",//< oss_endpoint
     val bucket: String="",//< 上传bucket名称
     val putPrefix: String="",//< 上传前缀
     val listPrefix: String="",//< 列表请求前缀
)
