/*
 * Selects which protocol createExecutor builds an executor for.
 */
package ai.ling.luka.app.api

enum class ApiProtocolType {
        RESTFUL,
        GRAPHQL
}
