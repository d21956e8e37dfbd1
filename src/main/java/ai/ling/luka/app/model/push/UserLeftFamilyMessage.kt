/*
 * Carries the id of a user who left the family.
 */
package ai.ling.luka.app.model.push

data class UserLeftFamilyMessage(
    val userId: String,
)
