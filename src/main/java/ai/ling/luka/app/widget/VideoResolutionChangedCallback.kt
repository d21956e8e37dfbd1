/*
 * No-op handler taking a playback position and a PartVideoResource; it ignores both.
 */
package ai.ling.luka.app.widget

import ai.ling.luka.app.model.entity.ui.PartVideoResource

object VideoResolutionChangedCallback : Function2<Long, PartVideoResource, Unit> {
    override fun invoke(position: Long, resource: PartVideoResource) {
    }
}
