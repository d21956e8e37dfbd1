/*
 * Defines the single call the app uses to obtain its User-Agent string.
 */
package app.useragent

/**
 * 应用可以从这个接口获取 UA
 */
interface UserAgentProvider {
    fun getUserAgent(): String
}
