/*
 * Builds an adapter for PartVideoResource items that starts with an empty list, creates one
 * VideoResolutionItemView per row and binds each item to it. A row click closes the resolution
 * drawer, hides the controls, then passes the player's current content position and the chosen
 * item to onVideoResolutionChanged.
 */
package ai.ling.luka.app.widget

import ai.ling.luka.app.model.entity.ui.PartVideoResource
import adapter2.ItemAdapter
import android.content.Context

class VideoResolutionAdapterFactory(
    private val ctx: Context,
    private val controller: MediaController
) : Function0<ItemAdapter<PartVideoResource>> {
    override fun invoke(): ItemAdapter<PartVideoResource> {
        val adapter = ItemAdapter<PartVideoResource>(emptyList(), {
            MediaController.VideoResolutionItemView(ctx)
        })
        adapter.setItemBinder(ItemAdapter.ItemBinder { holder, _, _, item ->
            val v = holder.itemView
            // The type check leaves any row view of another class unbound.
            if (v is MediaController.VideoResolutionItemView) {
                v.bind(item)
            }
        })
        adapter.setOnItemClickListener { _, _, pos ->
            adapter.items[pos]?.let { item ->
                controller.closeResolutionDrawer()
                controller.hideControls()
                controller.onVideoResolutionChanged.invoke(controller.player.contentPosition, item)
            }
        }
        return adapter
    }
}
