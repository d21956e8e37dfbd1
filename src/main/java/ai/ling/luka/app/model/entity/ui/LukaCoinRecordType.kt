/*
 * Marks whether a Luka coin record is income or spending.
 */
package ai.ling.luka.app.model.entity.ui

enum class LukaCoinRecordType {
    INCOME,
    OUTCOME
}
