/*
 * Defines the set of feed templates as singleton objects nested in TemplateType. Most of them
 * carry a nested Data class that extends FeedTemplateDataAdapter and wraps a list of per-item
 * records, so a payload can be handled as an adapter and still be matched to its template by type.
 * Each Data and ItemData type belongs to one template, even where the field lists match. The
 * records are Kotlin data classes, so equality, hashing and copy come from their constructor
 * parameters. The few var fields let state such as play status, titles or new-tag flags change in
 * place. ListenHeader has no payload, and None supplies one shared empty Data object.
 */
package ai.ling.luka.app.model.entity.ui

import ai.ling.api.type.ShelfStatusEnum
import ai.ling.luka.app.model.listen.FunctionalEnum
import ai.ling.luka.app.widget.animation.PlayAnimationView
import androidx.annotation.DrawableRes

// Feed template types and the data each of them carries.
interface TemplateType {

    /**
     * Search's Data is the only payload here that does not wrap an items list; it holds a hint, a
     * search kind and a mutable slot.
     */
    object Search : TemplateType {
        /**
         * playingContent is typed Any? and defaults to null, so readers must check its type before
         * use. As a constructor var it takes part in equals and hashCode, so changing it while a
         * Data sits in a hash-based collection would make that entry unfindable.
         */
        data class Data(
            val hintText: String,
            val searchType: SearchTypeEnum,
            var playingContent: Any? = null,
        ) : FeedTemplateDataAdapter()
    }

    /**
     * Groups the header entries: Data holds a mixed list of HeadItem implementations that a
     * consumer has to tell apart by type.
     */
    object DalteNixHeader : TemplateType {

        /**
         * An empty marker interface with no members; it only restricts which classes may go into
         * the header's items list.
         */
        interface HeadItem

        /**
         * A data class, so two reports built from equal recentReadings lists compare equal.
         */
        data class RecentReadingReports(
            val recentReadings: List<RecentReading>
        ) : HeadItem

        /**
         * ClockInEntrance and VideoCourseEntrance are plain classes with no fields, so equals
         * falls back to identity. Two separately created instances are never equal, unlike the
         * data-class entry above, which matters to any code that compares old and new items.
         */
        class ClockInEntrance : HeadItem

        class VideoCourseEntrance : HeadItem

        data class Data(
            val items: List<HeadItem>,
        ) : FeedTemplateDataAdapter()
    }

    /**
     * Unlike its siblings, ListenHeader declares no Data type, so it carries no payload of its own
     * here.
     */
    object ListenHeader : TemplateType

    /**
     * A holds only image, badge and route. AA below has identical fields, but it is a separate
     * class, so a value of one is never equal to, or assignable as, the other.
     */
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
     * B and Q declare the same five fields in the same order, yet they remain distinct types.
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

    /**
     * C swaps B's subtitle for authorName and keeps the badge.
     */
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


    /**
     * D adds an author avatar next to the author name. F and S carry that pair plus contentDes but
     * drop the badge.
     */
    object D : TemplateType {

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
     * G and T share one field list: image, title, author name, description and route, with no
     * badge.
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


    /**
     * 每个 item 带有内容描述和标签列表
     */
    object H: TemplateType {

        data class Data(val items: List<ItemData>): FeedTemplateDataAdapter() {

            data class ItemData(
                val imageUrl: String,
                val title: String,
                val contentDes: String,
                val tags: List<String>,
                val routeUrl: String,
            )
        }
    }

    /**
     * 特点是 itemData 中存可以收藏、以及想听的标识
     */
    object I : TemplateType {
        data class Data(val items: List<ItemData>) : FeedTemplateDataAdapter() {
            /**
             * shelfStatus is a val, so showing a changed shelf state means building a new item,
             * for example with copy(shelfStatus = ...).
             */
            data class ItemData(
                val imageUrl: String,
                val title: String,
                val routeUrl: String,
                val shelfStatus: ShelfStatusEnum
            )
        }
    }

    /**
     * 只含 imageUrl、title、routeUrl 的模版
     */
    object J : TemplateType {
        data class Data(val items: List<ItemData>) : FeedTemplateDataAdapter() {
            data class ItemData(
                val imageUrl: String,
                val title: String,
                val routeUrl: String
            )
        }
    }

    /**
     * 音乐播放
     */
    object K : TemplateType {
        data class Data(val items: List<ItemData>) : FeedTemplateDataAdapter() {
            /**
             * Each track carries both a page route and a separate voiceUrl for audio, plus its own
             * id and albumId.
             */
            data class ItemData(
                val id: String,
                val albumId: String,
                val iconUrl: String,
                val title: String,
                val subtitle: String,
                val routeUrl: String,
                val voiceUrl: String,
                var playStatus: PlayAnimationView.PlayStatus = PlayAnimationView.PlayStatus.END,
            )
        }
    }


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

    /**
     * M and N have the same two fields, image and route, and are kept as separate classes.
     */
    object M : TemplateType {
        data class Data(val items: List<ItemData>) : FeedTemplateDataAdapter() {
            data class ItemData(
                val imageUrl: String,
                val routeUrl: String,
            )
        }
    }

    object N : TemplateType {
        data class Data(val items: List<ItemData>) : FeedTemplateDataAdapter() {
            data class ItemData(
                val imageUrl: String,
                val routeUrl: String,
            )
        }
    }

    object O : TemplateType {
        data class Data(val items: List<ItemData>) : FeedTemplateDataAdapter() {
            /**
             * Each item has its own routeUrl, and each of its buttons carries another routeUrl. A
             * tap on a button and a tap on the item can therefore lead to different places.
             */
            data class ItemData(
                val imageUrl: String,
                val title: String,
                val subtitle: String,
                val buttons: List<Button>,
                val routeUrl: String,
            )

            /**
             * O.Data.Button and P.Data.Button have the same shape but are different nested
             * classes, so a list of one cannot be passed where the other is expected.
             */
            data class Button(
                val buttonText: String,
                val routeUrl: String,
            )
        }
    }

    object R : TemplateType {
        data class Data(val items: List<ItemData>) : FeedTemplateDataAdapter() {
            data class ItemData(
                val imageUrl: String,
                val title: String,
                val contentDes: String,
                val routeUrl: String,
            )
        }
    }

    object P : TemplateType {
        data class Data(val items: List<ItemData>) : FeedTemplateDataAdapter() {
            /**
             * P's items are the only ones here with no image, icon or cover URL.
             */
            data class ItemData(
                val title: String,
                val subtitle: String,
                val buttons: List<Button>,
                val routeUrl: String,
            )

            data class Button(
                val buttonText: String,
                val routeUrl: String,
            )
        }
    }

    object S : TemplateType {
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

    object Q : TemplateType {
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

    object T : TemplateType {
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

    /**
     * U through Y name their picture coverUrl rather than imageUrl.
     */
    object U : TemplateType {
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

    object V : TemplateType {
        data class Data(
            val items: List<ItemData>
        ) : FeedTemplateDataAdapter() {
            /**
             * V pairs a single priceTag with a list of prices. W, X and Y keep the prices list but
             * have no price tag, and those three share one field list.
             */
            data class ItemData(
                val coverUrl: String,
                val title: String,
                val priceTag: PriceTag,
                val prices: List<GoodsPrice>,
                val routeUrl: String,
            )
        }
    }

    object W : TemplateType {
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
             * hasNewTag is a constructor var, so clearing it in place changes the item's equals
             * and hashCode.
             */
            data class ItemData(
                val iconUrl: String,
                val title: String,
                val routeUrl: String,
                var hasNewTag: Boolean,
            )
        }
    }

    /**
     * AF has AFF's icon, title, subtitle and route fields, without the enum and the flag.
     */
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
            /**
             * title is mutable, so the shown text can change without building a new item.
             * functionalAreaEnum is UNKNOWN unless it is passed in.
             */
            data class ItemData(
                val iconUrl: String,
                var title: String,
                val routeUrl: String,
                val functionalAreaEnum: FunctionalEnum = FunctionalEnum.UNKNOWN,
            ) {
                /**
                 * Because hasNewTag and localIconRes are declared in the body rather than the
                 * constructor, they are left out of equals, hashCode, toString and copy. A copy()
                 * of an item with hasNewTag = true comes back with false and localIconRes at -1,
                 * and two items that differ only in these fields compare equal.
                 */
                var hasNewTag: Boolean = false
                /**
                 * Starts at -1 until a resource is assigned. The annotation lets lint check that
                 * values stored here are drawable ids.
                 */
                @DrawableRes
                var localIconRes: Int = -1
            }
        }
    }

    object AFF : TemplateType {
        data class Data(val items: List<ItemData>) : FeedTemplateDataAdapter() {
            /**
             * Here hasNewTag is a constructor parameter, unlike in AFC, so it takes part in
             * equality and survives copy(). subtitle is the mutable text field.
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
         * An object rather than a data class: every use refers to the same single empty instance,
         * with no items list.
         */
        object Data : FeedTemplateDataAdapter()
    }
}
