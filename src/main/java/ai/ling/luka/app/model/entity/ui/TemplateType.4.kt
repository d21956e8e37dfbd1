package ai.ling.luka.app.model.entity.ui

/**
 * Sealed, so every kind is declared in this module and package, and a `when` over it can be
 * exhaustive without else.
 */
sealed interface TemplateType {

    object L : TemplateType {
        data class Data(val items: List<ItemData>) : FeedTemplateDataAdapter() {
            data class ItemData(
                val imageUrl: String,
                val title: String,
                val subtitle: String,
                val routeUrl: String,
            )
        }
    }

    object M : TemplateType {
        data class Data(val items: List<ItemData>) : FeedTemplateDataAdapter() {
            data class ItemData(
                val imageUrl: String,
                val routeUrl: String,
            )
        }
    }

    object N : TemplateType {
        /**
         * These items have the same fields as M's, but they are a distinct type, so the two never
         * compare equal.
         */
        data class Data(val items: List<ItemData>) : FeedTemplateDataAdapter() {
            data class ItemData(
                val imageUrl: String,
                val routeUrl: String,
            )
        }
    }

    object O : TemplateType {
        data class Data(val items: List<ItemData>) : FeedTemplateDataAdapter() {
            data class ItemData(
                val imageUrl: String,
                val title: String,
                val subtitle: String,
                val buttons: List<Button>,
                val routeUrl: String,
            )

            /**
             * Each button carries its own routeUrl, apart from its item's.
             */
            data class Button(
                val buttonText: String,
                val routeUrl: String,
            )
        }
    }
}
