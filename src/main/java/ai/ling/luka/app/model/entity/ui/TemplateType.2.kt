package ai.ling.luka.app.model.entity.ui

/**
 * Each object is a singleton marker that nests its own Data type, so a template and its item shape
 * stay paired.
 */
interface TemplateType {

    object D : TemplateType {

        /**
         * Every field is non-null, so an item missing any value must be filled in or dropped
         * before building Data.
         */
        data class Data(val items: List<ItemData>) : FeedTemplateDataAdapter() {

            data class ItemData(
                val imageUrl: String,
                val title: String,
                val authorAvatarUrl: String,
                val authorName: String,
                val tag: Badge,
                val routeUrl: String,
            )
        }
    }

    object E : TemplateType {

        data class Data(val items: List<ItemData>) : FeedTemplateDataAdapter() {

            data class ItemData(
                val imageUrl: String,
                val title: String,
                val contentDes: String,
                val tag: Badge,
                val routeUrl: String,
            )
        }
    }

    object F : TemplateType {

        data class Data(val items: List<ItemData>) : FeedTemplateDataAdapter() {

            data class ItemData(
                val imageUrl: String,
                val title: String,
                val authorAvatarUrl: String,
                val authorName: String,
                val contentDes: String,
                val routeUrl: String,
            )
        }
    }

    /**
     * Unlike F, items carry an author name but no avatar URL.
     */
    object G : TemplateType {

        data class Data(val items: List<ItemData>) : FeedTemplateDataAdapter() {

            data class ItemData(
                val imageUrl: String,
                val title: String,
                val authorName: String,
                val contentDes: String,
                val routeUrl: String,
            )
        }
    }
}
