/*
 * Enumerates schedule states: AVAILABLE, KAI_SHU_VIP_EXPIRE and ALBUM_OFF_SHELF.
 */
package ai.ling.luka.app.model.entity.ui

enum class ClassScheduleStatus {
    AVAILABLE, KAI_SHU_VIP_EXPIRE, ALBUM_OFF_SHELF
}
