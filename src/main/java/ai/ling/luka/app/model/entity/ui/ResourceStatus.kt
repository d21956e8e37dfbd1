/*
 * Lists four resource states, with two separate off-shelf kinds.
 */
package ai.ling.luka.app.model.entity.ui

enum class ResourceStatus {
    SKU_NOT_SUPPORT,
    REAL_OFF_SHELF,
    FAKE_OFF_SHELF,
    NORMAL,
}
