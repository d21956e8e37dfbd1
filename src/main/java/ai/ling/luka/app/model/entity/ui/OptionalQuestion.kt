/*
 * Holds a question, optionally tied to a parent topic.
 */
package ai.ling.luka.app.model.entity.ui

data class OptionalQuestion(
    val questionId: String,
    val questionBody: String,
    val topicId: String,
    val topicBody: String,
    val isQuestion: Boolean,
) : ParentAreaData {

    /**
     * Both topic fields must contain non-blank text.
     */
    val hasParentTopic: Boolean
        get() = topicId.isNotBlank() && topicBody.isNotBlank()
}
