/*
 * A serializable page holder that pairs a background color, "#fffefa" by default, with an ordered
 * list of wrapped operation components that starts empty.
 */
package ai.ling.luka.app.repo.entity.operation

import ai.ling.luka.app.repo.entity.operation.base.BaseOperationItem
import ai.ling.luka.app.repo.entity.operation.base.OperationWrapper
import java.io.Serializable

class OperationData(
    var background_color: String = "#fffefa",
    var components: ArrayList<OperationWrapper<out BaseOperationItem>> = arrayListOf()
) : Serializable
