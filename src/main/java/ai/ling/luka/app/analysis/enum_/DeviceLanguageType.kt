package ai.ling.luka.app.analysis.enum_

/**
 * Two device language options; ENGLIST carries the string english.
 */
enum class DeviceLanguageType(val type: String)  {
    CHINESE("chinese"),
    ENGLIST("english")
}
