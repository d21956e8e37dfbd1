/*
 * Holds the password, newPassword and region strings for a password change request.
 */
package ai.ling.luka.app.repo.entity.request

data class ModifyPasswordEntity constructor(
    val password: String,
    val newPassword: String,
    val region: String
)
