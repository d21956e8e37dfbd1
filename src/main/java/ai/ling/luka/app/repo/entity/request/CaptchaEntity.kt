/*
 * Holds a name and region for a captcha request, with captcha_type set to 1 unless the caller
 * passes another value.
 */
package ai.ling.luka.app.repo.entity.request

data class CaptchaEntity constructor(
    val name: String,
    val captcha_type: Int = 1,
    val region: String
)
