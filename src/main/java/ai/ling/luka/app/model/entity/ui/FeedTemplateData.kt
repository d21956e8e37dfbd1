/*
 * Shared metadata contract for feed sections, with a derived hasMore flag.
 */
package ai.ling.luka.app.model.entity.ui

import ai.ling.luka.app.model.listen.FromPageEnum

interface FeedTemplateData {

    var containerId: String
    var containerName: String
    var modelId: String
    var modelType: String
    var title: String
    var subtitle: String
    var moreUrl: String
    var fromPage: FromPageEnum

    /**
     * An empty or whitespace-only moreUrl means there is no more link.
     */
    val hasMore: Boolean
        get() = moreUrl.isNotBlank()

}
