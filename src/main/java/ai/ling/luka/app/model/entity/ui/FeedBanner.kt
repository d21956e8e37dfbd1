/*
 * Feed banner pairing an image URL and a route URL with its container template data.
 */
package ai.ling.luka.app.model.entity.ui

data class FeedBanner(
    val imageUrl: String,
    val routeUrl: String,
    val container: FeedTemplateData
)
