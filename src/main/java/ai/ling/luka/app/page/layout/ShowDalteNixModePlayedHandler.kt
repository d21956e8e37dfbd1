/*
 * Toggles playback for a tapped voice row. A row that is not idle is stopped, and an idle row is
 * started according to its kind. The shared AudioMediaManagerSingleton player, the fragment's
 * static playing-voice id and each item's playStatus change together, and then the adapter redraws
 * once.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.analysis.enum_.DalteNixAudioActionType
import ai.ling.luka.app.extension.needsDownload
import ai.ling.luka.app.manager.AudioMediaManagerSingleton
import ai.ling.luka.app.model.entity.ui.OfficialDalteNixVoice
import ai.ling.luka.app.model.entity.ui.DalteNixVoice
import ai.ling.luka.app.model.entity.ui.PlayStatus
import ai.ling.luka.app.model.entity.ui.UserGenerateBookVoice
import ai.ling.luka.app.page.fragment.DalteNixModeFragment
import analytics.AnalysisManager

class ShowDalteNixModePlayedHandler(private val layout: DalteNixModeLayout) : ((DalteNixVoice) -> Unit) {
  override fun invoke(played: DalteNixVoice) {
    // An analytics event is logged on every tap, before the play state is checked.
    AnalysisManager.trackEvent(AnalysisEventPool2.DalteNixDetailAudioActionTrigger, AnalysisManager.bookIdKey to DalteNixAudioActionType.LISTENINGTEST.type,
      AnalysisManager.getBookIdKey to layout.bookId, AnalysisManager.getBookNameKey to layout.bookTitle, AnalysisManager.getModelIdKey to played.modeId,
      AnalysisManager.editFromKey to played.modeName, AnalysisManager.pushStoryResultKey to played.voiceId)
    // Any non-idle status, loading or playing, counts as a request to stop.
    if (played.playStatus != PlayStatus.IDLE) {
      // 停止当前播放的语音
      AudioMediaManagerSingleton.instance.release()
      DalteNixModeFragment.setPlayingVoiceId("")

      layout.adapter?.items?.find { it.voiceId == played.voiceId }?.playStatus = PlayStatus.IDLE
    } else {
      // Every row is reset first, so at most one row shows a non-idle status after this tap.
      layout.adapter?.items?.forEach { it.playStatus = PlayStatus.IDLE }

      if (played is OfficialDalteNixVoice) {
        AudioMediaManagerSingleton.instance.playList(played.voiceUrls)
        DalteNixModeFragment.setPlayingVoiceId(played.uniqueVoiceId)

        layout.adapter?.items?.find { it.voiceId == played.voiceId }?.playStatus = PlayStatus.LOADING
      } else if (played is UserGenerateBookVoice) {
        // A voice that needs downloading goes down the download path and keeps the IDLE status it
        // got from the reset.
        if (played.needsDownload) {
          layout.onDownloadUserGenerateVoiceClick(played)
        } else {
          layout.onUserGenerateVoicePlayClick(played)
          layout.adapter?.items?.find { it.voiceId == played.voiceId }?.playStatus = PlayStatus.PLAYING
        }
      }
    }

    layout.adapter?.notifyDataSetChanged()
  }
}
