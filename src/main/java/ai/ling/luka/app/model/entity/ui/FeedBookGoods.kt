/*
 * One book goods entry with prices, price tag, route, and its owning feed section.
 */
package ai.ling.luka.app.model.entity.ui

data class FeedBookGoods constructor(
        val id: String,
        val name: String,
        val imgUrl: String,
        val prices: List<GoodsPrice>,
        val routeUrl: String,
        val priceTag: PriceTag,
        val container: FeedTemplateData
)
