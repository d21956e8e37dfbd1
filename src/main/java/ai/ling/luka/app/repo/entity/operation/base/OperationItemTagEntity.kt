/*
 * Serializable tag with a title and target URI; colors are hex strings, with default border width
 * 1 and corner radius 5.
 */
package ai.ling.luka.app.repo.entity.operation.base

import java.io.Serializable

class OperationItemTagEntity : Serializable {
        var title: String = ""
        var target_uri: String = ""
        var text_color: String = "#000000"
        var background_color: String = "#FFC107"
        var border_color: String = "#000000"
        var border_width: Float = 1F
        var corner_radius: Float = 5F
}
