/*
 * Singleton function object taking a Story and a DevicePlayerMode; its invoke body is empty, so
 * calls do nothing.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.push.commad.DevicePlayerMode

internal object OnChangePlayModelClick: (Story, DevicePlayerMode) -> Unit {
    override fun invoke(story: Story, mode: DevicePlayerMode) {

    }
}
