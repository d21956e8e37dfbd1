/*
 * Page callback that points the fragment's player at the page's latest user-generated voice path
 * and then starts playback.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.extension.latestUserGenerateVoicePath
import ai.ling.luka.app.model.entity.ui.DalteNixPage

internal class PlayPageVoiceClick(private val fragment: UserGenerateBookVoiceFragment) : Function1<DalteNixPage, Unit> {
    override fun invoke(page: DalteNixPage) {
        fragment.player.setDataSource(page.latestUserGenerateVoicePath)
        fragment.player.start(3)
    }
}
