/*
 * Holds the name, password, captcha and region strings for a registration request.
 */
package ai.ling.luka.app.repo.entity.request

data class RegisterEntity constructor(
    val name: String,
    val password: String,
    val captcha: String,
    val region: String
)
