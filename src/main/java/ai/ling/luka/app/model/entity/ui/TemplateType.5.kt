package ai.ling.luka.app.model.entity.ui

/**
 * Sealed, so when expressions over TemplateType must handle every object listed here, and adding
 * one stops them compiling until they do.
 */
sealed interface TemplateType {
    object ImageTitleDescriptionTemplate : TemplateType {
        /**
         * Each template nests its own Data type on the shared FeedTemplateDataAdapter base, so
         * payloads stay distinct per template.
         */
        data class Data(val items: List<ItemData>) : FeedTemplateDataAdapter() {
            data class ItemData(
                val imageUrl: String,
                val title: String,
                val contentDes: String,
                val routeUrl: String,
            )
        }
    }

    object ButtonListTemplate2 : TemplateType {
        data class Data(val items: List<ItemData>) : FeedTemplateDataAdapter() {
            data class ItemData(
                val title: String,
                val subtitle: String,
                val buttons: List<Button>,
                val routeUrl: String,
            )

            /**
             * A button has its own routeUrl, separate from the item's, so it can lead elsewhere.
             */
            data class Button(
                val buttonText: String,
                val routeUrl: String,
            )
        }
    }

    object AuthorArticleTemplate : TemplateType {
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

    object TaggedItemTemplate : TemplateType {
        data class Data(val items: List<ItemData>) : FeedTemplateDataAdapter() {
            data class ItemData(
                val imageUrl: String,
                val title: String,
                val subtitle: String,
                val tag: Badge,
                val routeUrl: String,
            )
        }
    }
}
