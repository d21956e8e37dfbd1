package ai.ling.luka.app.model.entity.ui

/**
 * Each template object nests its own Data type extending FeedTemplateDataAdapter.
 */
interface TemplateType {

    // 带有价格的商品组件
    object X : TemplateType {
        data class Data(val items: List<ItemData>) : FeedTemplateDataAdapter() {
            data class ItemData(
                val coverUrl: String,
                val des: String,
                val subDes: String,
                val prices: List<GoodsPrice>,
                val routeUrl: String,
            )
        }
    }

    // 带有价格的商品组件
    object Y : TemplateType {
        /**
         * Same fields as X.Data but a separate class, so X and Y items never compare equal.
         */
        data class Data(val items: List<ItemData>) : FeedTemplateDataAdapter() {
            data class ItemData(
                val coverUrl: String,
                val des: String,
                val subDes: String,
                val prices: List<GoodsPrice>,
                val routeUrl: String,
            )
        }
    }

    // 带有Badge的图片
    object AA : TemplateType {
        data class Data(val items: List<ItemData>) : FeedTemplateDataAdapter() {
            data class ItemData(
                val imageUrl: String,
                val tag: Badge,
                val routeUrl: String,
            )
        }
    }

    // Icon/新标签/Title 模板
    object AC : TemplateType {
        data class Data(val items: List<ItemData>) : FeedTemplateDataAdapter() {
            /**
             * hasNewTag is the only var here, and data-class equals and hashCode include it, so
             * changing it after the item sits in a hashed collection breaks lookups.
             */
            data class ItemData(
                val iconUrl: String,
                val title: String,
                val routeUrl: String,
                var hasNewTag: Boolean,
            )
        }
    }
}
