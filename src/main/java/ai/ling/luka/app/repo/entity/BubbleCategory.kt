/*
 * Pairs a bubble category's content text with its id.
 */
package ai.ling.luka.app.repo.entity

data class BubbleCategory(
    val content: String,
    val id: String
)
