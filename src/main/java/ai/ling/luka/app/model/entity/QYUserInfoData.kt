/*
 * One user info entry with its key, value, label, order index, visibility and optional link.
 */
package ai.ling.luka.app.model.entity

data class QYUserInfoData(
    val key: String,
    val value: String,
    val hidden: Boolean,
    val index: Int,
    val label: String,
    val href: String?
)
