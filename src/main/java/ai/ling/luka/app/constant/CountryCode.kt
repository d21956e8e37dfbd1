package ai.ling.luka.app.constant

/**
 * Lists six country codes as plain enum constants with no fields.
 */
enum class CountryCode {
    US,
    CN,
    ES,
    DE,
    KR,
    GB
}
