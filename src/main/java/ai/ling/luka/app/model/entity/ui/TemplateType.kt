package ai.ling.luka.app.model.entity.ui

// Feed template types and the data each of them carries.
interface TemplateType {

    object Search : TemplateType {
        /**
         * The only mutable field here; it defaults to null and, as a data class property, takes
         * part in equals, hashCode and copy.
         */
        data class Data(
            val hintText: String,
            val searchType: SearchTypeEnum,
            var playingContent: Any? = null,
        ) : FeedTemplateDataAdapter()
    }

    object DalteNixHeader : TemplateType {

        interface HeadItem

        data class RecentReadingReports(
            val recentReadings: List<RecentReading>
        ) : HeadItem

        /**
         * A plain class with no state, so two instances are equal only when they are the same
         * object.
         */
        class ClockInEntrance : HeadItem

        class VideoCourseEntrance : HeadItem

        data class Data(
            val items: List<HeadItem>,
        ) : FeedTemplateDataAdapter()
    }

    /**
     * Declares no Data type, unlike the other templates.
     */
    object ListenHeader : TemplateType

    object A : TemplateType {
        data class Data(
            val items: List<ItemData>,
        ) : FeedTemplateDataAdapter() {
            data class ItemData(
                val imageUrl: String,
                val tag: Badge,
                val routeUrl: String,
            )
        }
    }

    /**
     * Items repeat A's fields and add title and subtitle; C swaps subtitle for authorName.
     */
    object B : TemplateType {
        data class Data(
            val items: List<ItemData>,
        ) : FeedTemplateDataAdapter() {
            data class ItemData(
                val imageUrl: String,
                val title: String,
                val subtitle: String,
                val tag: Badge,
                val routeUrl: String,
            )
        }
    }

    object C : TemplateType {
        data class Data(
            val items: List<ItemData>,
        ) : FeedTemplateDataAdapter() {
            data class ItemData(
                val imageUrl: String,
                val title: String,
                val authorName: String,
                val tag: Badge,
                val routeUrl: String,
            )
        }
    }
}
