/*
 * Numeric keys that ResourceManager.number sends by name to the plugin; a key the plugin lacks
 * reads as 0.0.
 */
package ai.ling.luka.app.ResourceManager

enum class AppNumber {

    FEATURE_SKU_NIGHT_MODE_ENABLE,

    FEATURE_PARROT_MODE_ENABLE,

    FEATURE_SKU_SYSTEM_LANGUAGE_ENABLE,

    FEATURE_SKU_READING_RECORD_ENABLE
}
