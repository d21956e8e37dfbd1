/*
 * Serializable record of one voice option for a book, carrying owner ids, name, tag, download link
 * and selection state.
 */
package ai.ling.luka.app.repo.entity

import java.io.Serializable

data class UiBookVoiceEntity(
    val userId: String = "",
    val childId: String = "",
    val bookId: String = "",
    var name: String,
    val tag: String,
    val downloadUrl: String? = "",
    val ugcId: String = "",
    val isSelected: Boolean,
    val canListen: Boolean? = true,//设备UI 是否可以试听
    val canFollow: Boolean = false//设备UI 是否可以跟读
): Serializable
