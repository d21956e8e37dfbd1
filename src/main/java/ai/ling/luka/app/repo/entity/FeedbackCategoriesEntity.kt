/*
 * Serializable holder of a list of Category values for feedback.
 */
package ai.ling.luka.app.repo.entity

import java.io.Serializable

data class FeedbackCategoriesEntity(
    val categories: List<Category>
) : Serializable
