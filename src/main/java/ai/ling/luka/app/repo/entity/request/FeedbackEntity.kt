/*
 * Holds a feedback category_id and text content, and implementing Serializable lets instances go
 * through Java serialization.
 */
package ai.ling.luka.app.repo.entity.request

import java.io.Serializable

data class FeedbackEntity constructor(val category_id: String, val content: String) : Serializable
