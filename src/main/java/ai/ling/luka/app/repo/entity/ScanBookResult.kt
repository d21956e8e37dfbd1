/*
 * Pairs a numeric status with a text message; both are required.
 */
package ai.ling.luka.app.repo.entity

data class ScanBookResult(
    val status: Int,
    val message: String,
)
