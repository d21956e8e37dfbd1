/*
 * Cache-versus-network order for requests; executors default to NETWORK_FIRST.
 */
package ai.ling.luka.app.api

/**
 * http策略
 *
 */
enum class HttpPolicy {
        CACHE_ONLY,
        NETWORK_ONLY,
        CACHE_FIRST,
        NETWORK_FIRST
}
