package ai.ling.luka.app.model.entity.ui

import ai.ling.api.type.ShelfStatusEnum
import ai.ling.luka.app.widget.animation.PlayAnimationView

/**
 * Sealed, so a when over TemplateType can be exhaustive. Each template object nests its own Data
 * type extending FeedTemplateDataAdapter.
 */
sealed interface TemplateType {

    /**
     * 每个 item 带有内容描述和标签列表
     */
    object TagListTemplate: TemplateType {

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
    object ShelfStatusTemplate : TemplateType {
        data class Data(val items: List<ItemData>) : FeedTemplateDataAdapter() {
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
    object ImageTitleTemplate : TemplateType {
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
    object AudioPlayTemplate : TemplateType {
        data class Data(val items: List<ItemData>) : FeedTemplateDataAdapter() {
            /**
             * playStatus is the only mutable field and starts at END. As a data class property it
             * is part of equals, hashCode and copy, so items that differ only in play state
             * compare unequal.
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

}
