/*
 * Default home-page row: it builds an empty relative layout and ignores any bound data, so each
 * entity shows no content.
 */
package ai.ling.luka.app.page.layout.listenitem

import ai.ling.luka.app.base.BaseItemView
import android.content.Context
import app.model.homepage.ListenHomepageEntity
import org.jetbrains.anko.relativeLayout

/**
 * 默认item
 */
class ListenDefaultItem(ctx: Context) : BaseItemView<ListenHomepageEntity>(ctx) {

    override fun bindData(data: ListenHomepageEntity) {

    }

    init {
        relativeLayout {

        }
    }

}
