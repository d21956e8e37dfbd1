/*
 * Titled feed section listing book goods, plus a route for the whole list.
 */
package ai.ling.luka.app.model.entity.ui

data class FeedBookGoodsList constructor(
        override var title: String,
        val goods: List<FeedBookGoods>,
        val routeUrl: String
) : FeedTemplateDataAdapter()
