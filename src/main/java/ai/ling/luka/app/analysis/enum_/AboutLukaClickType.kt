/*
 * Click targets, each paired with a fixed snake_case string code read through its type property.
 */
package ai.ling.luka.app.analysis.enum_

enum class AboutLukaClickType(val type: String) {
    OFFICE_WEBSITE("office_website"),
    SERVICE_AGREMENT("service_agrement"),
    PRIVATE_AGREMENT("private_agrement"),
    CHILDREN_PRIVATE_AGREMENT("children_private_agrement"),
    GRADE("grade")
}
