/*
 * Serializable pair of role name and localized name, both mutable with defaults.
 */
package ai.ling.luka.app.model.entity.ui

import java.io.Serializable

data class RoleEntity(
    var name: String = "",
    var localizedName: String = ""
): Serializable {

}
