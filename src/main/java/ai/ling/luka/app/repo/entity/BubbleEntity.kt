/*
 * Holds a tip, a prefix and the BubbleCategory list they accompany.
 */
package ai.ling.luka.app.repo.entity

data class BubbleEntity(val tip: String, val prefix: String, val categories: List<BubbleCategory>)
