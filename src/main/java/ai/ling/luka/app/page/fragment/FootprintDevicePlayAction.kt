/*
 * Plays a single story on the fragment's player device and tags the playback with the footprint
 * play-list source.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.presenter.contract.PlayListSource

/**
 * 以足迹来源播放故事
 */
internal class FootprintDevicePlayAction(
    private val fragment: PlayFootprintFragment
) : (Story) -> Unit {

    override fun invoke(story: Story) {
        fragment.playerDevice.playWithDevice(story, PlayListSource.FootMark)
    }
}
