/*
 * Gives every FeedTemplateData property a mutable default of empty strings; sections such as
 * FeedBanners take title through their constructors instead.
 */
package ai.ling.luka.app.model.entity.ui

import ai.ling.luka.app.model.listen.FromPageEnum

open class FeedTemplateDataAdapter : FeedTemplateData {
    override var containerId: String = ""

    override var containerName: String = ""

    override var modelId: String = ""

    override var modelType: String = ""

    override var title: String = ""

    override var subtitle: String = ""

    /**
     * Left empty, this makes hasMore false until a caller sets a URL.
     */
    override var moreUrl: String = ""

    /**
     * Source page is the app homepage unless a caller assigns another.
     */
    override var fromPage: FromPageEnum = FromPageEnum.APP_HOMEPAGE
}
