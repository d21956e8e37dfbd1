package ai.ling.luka.app.model.entity.ui

import ai.ling.luka.app.model.listen.FunctionalEnum
import androidx.annotation.DrawableRes

// Feed template types; each one carries its own Data payload.
interface TemplateType {
    object AF : TemplateType {
        data class Data(val items: List<ItemData>) : FeedTemplateDataAdapter() {
            data class ItemData(
                val iconUrl: String,
                val title: String,
                val subtitle: String,
                val routeUrl: String
            )
        }
    }

    object AFC : TemplateType {
        data class Data(val items: List<ItemData>) : FeedTemplateDataAdapter() {
            data class ItemData(
                val iconUrl: String,
                var title: String,
                val routeUrl: String,
                val functionalAreaEnum: FunctionalEnum = FunctionalEnum.UNKNOWN,
            ) {
                /**
                 * Declared in the body, so hasNewTag and localIconRes are left out of equals,
                 * hashCode and copy; items differing only here compare equal.
                 */
                var hasNewTag: Boolean = false
                @DrawableRes
                var localIconRes: Int = -1
            }
        }
    }

    object AFF : TemplateType {
        data class Data(val items: List<ItemData>) : FeedTemplateDataAdapter() {
            /**
             * Unlike AFC, hasNewTag is a constructor property here, so it counts in equality and
             * copy.
             */
            data class ItemData(
                val iconUrl: String,
                val title: String,
                var subtitle: String,
                val routeUrl: String,
                val functionalAreaEnum: FunctionalEnum = FunctionalEnum.UNKNOWN,
                var hasNewTag: Boolean = false
            )
        }
    }

    object None : TemplateType {
        /**
         * One shared instance, as this template carries no payload.
         */
        object Data : FeedTemplateDataAdapter()
    }

}
