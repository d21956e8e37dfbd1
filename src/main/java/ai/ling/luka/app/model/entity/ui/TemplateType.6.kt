package ai.ling.luka.app.model.entity.ui

/**
 * Sealed, so a when over TemplateType can list these four objects without an else branch. Each
 * object holds no state and only groups the Data and ItemData types for its layout.
 */
sealed interface TemplateType {
    object ArticleTemplate : TemplateType {
        /**
         * Data classes compare by value, so two Data instances with equal item lists are equal.
         */
        data class Data(
            val items: List<ItemData>
        ) : FeedTemplateDataAdapter() {
            data class ItemData(
                val imageUrl: String,
                val title: String,
                val authorName: String,
                val contentDes: String,
                val routeUrl: String,
            )
        }
    }

    object CoverTemplate : TemplateType {
        data class Data(
            val items: List<ItemData>
        ) : FeedTemplateDataAdapter() {
            data class ItemData(
                val coverUrl: String,
                val title: String,
                val routeUrl: String
            )
        }
    }

    object PricedCoverTemplate : TemplateType {
        data class Data(
            val items: List<ItemData>
        ) : FeedTemplateDataAdapter() {
            data class ItemData(
                val coverUrl: String,
                val title: String,
                val priceTag: PriceTag,
                val prices: List<GoodsPrice>,
                val routeUrl: String,
            )
        }
    }

    object DescribedPriceTemplate : TemplateType {
        data class Data(
            val items: List<ItemData>
        ) : FeedTemplateDataAdapter() {
            data class ItemData(
                val coverUrl: String,
                val des: String,
                val subDes: String,
                val prices: List<GoodsPrice>,
                val routeUrl: String
            )
        }
    }

}
