/*
 * Maps a shelf status enum to the UI ResourceStatus, with three shelf states each mapped to their
 * own status.
 */
package app.convert

import ai.ling.api.type.ShelfStatusEnum
import ai.ling.luka.app.model.entity.ui.ResourceStatus

object ResourceStatusMapper {
    fun toResourceStatus(shelfStatusEnum: ShelfStatusEnum?): ResourceStatus {
        // A null status or any enum value not matched below falls back to NORMAL.
        return when (shelfStatusEnum) {
            ShelfStatusEnum.SKU_NON_SUPPORT -> ResourceStatus.SKU_NOT_SUPPORT
            ShelfStatusEnum.OFF_SHELF_TRUE -> ResourceStatus.REAL_OFF_SHELF
            ShelfStatusEnum.OFF_SHELF_FALSE -> ResourceStatus.FAKE_OFF_SHELF
            else -> ResourceStatus.NORMAL
        }
    }
}
