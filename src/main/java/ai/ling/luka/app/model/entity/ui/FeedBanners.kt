/*
 * Groups banners under a title as one feed section; other metadata defaults empty.
 */
package ai.ling.luka.app.model.entity.ui

data class FeedBanners constructor(
        override var title: String,
        val banners: List<FeedBanner>
) : FeedTemplateDataAdapter()
