/*
 * Holds the name, password and region strings for a login request.
 */
package ai.ling.luka.app.repo.entity.request

data class LoginEntity constructor(
    val name: String,
    val password: String,
    val region: String
)
