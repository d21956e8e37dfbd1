/*
 * Serializable image entry whose URL, target URI and two texts all default to empty strings.
 */
package ai.ling.luka.app.repo.entity.operation.base

import java.io.Serializable

class OperationItemImageEntity : Serializable {
        var image_url: String = ""
        var target_uri: String = ""
        var text: String = ""
        var subtext: String = ""
}
