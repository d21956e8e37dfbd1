/*
 * Wraps a single integer result code and nothing else.
 */
package ai.ling.luka.app.repo.entity.jsbridge

data class ShareResult(
    val result: Int
)
