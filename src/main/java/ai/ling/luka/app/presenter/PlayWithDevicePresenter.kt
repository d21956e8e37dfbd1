/*
 * Turns play requests from list and detail screens into commands sent to the device through one
 * shared RobotPlayer. Each override first passes through runIfDeviceReady, which reports the first
 * failed precondition to the RobotControlView and drops the command. Commands carry a category
 * derived from the view title and, for single stories, a source and list id. Results come back in
 * completion callbacks that hide any hint shown before sending and forward the result to the view.
 * playWithDevice checks the device observer first, so tapping the story already playing sends the
 * loop switch command instead.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.analysis.enum_.CommonEditActionType
import ai.ling.luka.app.analysis.enum_.EditFromType
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.manager.robot.RobotPlayer
import ai.ling.luka.app.manager.robot.RobotPlayerSendMessageResult
import ai.ling.luka.app.manager.robot.RobotStatus
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.entity.ui.StoryAlbum
import ai.ling.luka.app.model.entity.ui.VoiceType
import ai.ling.luka.app.model.login.RobotFunctionSupportStatus
import ai.ling.luka.app.page.activity.AlbumDetailActivity
import ai.ling.luka.app.page.activity.FavoriteActivity
import ai.ling.luka.app.page.activity.ListenDalteNixListActivity
import ai.ling.luka.app.page.activity.ListenSpecialActivity
import ai.ling.luka.app.page.activity.PlayFootprintActivity
import ai.ling.luka.app.presenter.contract.PlayListSource
import ai.ling.luka.app.presenter.contract.PlayerDeviceView
import ai.ling.luka.app.presenter.contract.RobotControlView
import ai.ling.messenger.defines.AudioBindingCategoryId
import ai.ling.messenger.defines.MessengerDefines
import ai.ling.messenger.model.SimpleAudioMessageModel
import analytics.AnalysisManager
import androidx.fragment.app.FragmentActivity
import app.settings.PreferenceStore

/**
 * 与设备相关的Presenter[ai.ling.luka.app.presenter.contract.PlayerDeviceView]接口的实现类
 */
class PlayWithDevicePresenter(
  private val view: RobotControlView
) : PlayerDeviceView {

  /**
   * Created on first use and then shared by every command this presenter sends.
   */
  private val robotPlayerPlayPresenter: RobotPlayer by lazy { RobotPlayer() }

  /**
   * Runs action only when each check passes, in order: logged in, child added, robot bound, the
   * busy check, then device not offline. The first failing check notifies the view and returns
   * without running action, so at most one notice is shown per call.
   */
  private fun runIfDeviceReady(action: () -> Unit) {
       val safePreferenceStore = PreferenceStore
      if (!safePreferenceStore.isLoggedIn()) {
        // 未登录
        view.onNotLoggedIn()
        return
      }
      if (!safePreferenceStore.hasChild()) {
        // 未添加孩子
        view.onNoChild()
        return
      }
      if (!safePreferenceStore.hasRobot()) {
        // 未绑定设备
        view.onNoRobot()
        return
      }
      if (!view.isRobotBusy()) {
        view.pushToRobotResult(RobotPlayerSendMessageResult.Failure)
        return
      }
      // Only the Offline status blocks here; any other status value lets the action run.
      if (RobotManager.robotStatus.value ==
        RobotStatus.Offline) {
        // 设备离线
        view.pushToRobotResult(RobotPlayerSendMessageResult.RobotOffline)
        return
      }

      action()
  }

  /**
   * Maps the view title to a category: three fixed keys get their own categories, and any other
   * string, such as "abc", is passed through as Album("abc").
   */
  private fun String.toAudioCategoryId(): AudioBindingCategoryId.AudioCategoryId {
     return when (this) {
        "cloud_disk" -> AudioBindingCategoryId.CloudDisk()
        "baidu_disk" -> AudioBindingCategoryId.BaiduDisk()
        "favorite" -> AudioBindingCategoryId.Favorite()
        else -> AudioBindingCategoryId.Album(this@toAudioCategoryId)
      }
  }

  /**
   * Shows an empty hint when asked, sends the loop switch command, and in its callback hides the
   * hint again before forwarding the result with false as the second argument.
   */
  private fun pauseDevicePlayback(isShowLoading: Boolean) {
    if (isShowLoading) {
      view.showHint("")
    }
    robotPlayerPlayPresenter.sendLoopSwitch {
      if (isShowLoading) {
              view.hideHint()
      }
      view.pushToRobotResult(it, false)
    }
  }

  private fun sendPlayStoryCommand(
    story: Story,
    sourceFrom: PlayListSource,
    listId: String = "",
    completion: ((RobotPlayerSendMessageResult) -> Unit)? = null
  ) {
     // The list id is kept only for Special and Tag sources; for any other source an empty string
     // is sent, whatever the caller passed.
     val resolvedListId = if (
       sourceFrom == PlayListSource.Special || sourceFrom == PlayListSource.Tag
     ) listId else ""
     // Listen stories go through playStory with album id and audio URL; every other voice type
     // goes through playAudio with voice tag and version instead.
     if (story.voiceType == VoiceType.Listen) {
      robotPlayerPlayPresenter.playStory(
        story.storyId,
        story.albumId,
        story.storyName,
        story.audioUrl,
        view.getTitle().toAudioCategoryId(),
        MessengerDefines.AudioListSourceFrom(sourceFrom.value),
        resolvedListId,
        completion = completion
      )
    } else {
      robotPlayerPlayPresenter.playAudio(
        story.storyId,
        story.storyName,
        view.getTitle().toAudioCategoryId(),
        MessengerDefines.AudioListSourceFrom(sourceFrom.value),
        resolvedListId,
        story.voiceTag,
        story.voiceVersion,
        completion = completion
      )
     }
  }

  /**
   * Starts a story with no device checks, no hint and no completion, so the result never reaches
   * the view. It returns early if the same story id is already playing while the device service is
   * alive, or if player control is not SUPPORT.
   */
  fun playStoryIfIdle(story: Story, sourceFrom: PlayListSource, listId: String) {
    val manager = RobotManager
    if (manager.robotPlayerObserver.isDevicePlayingServiceAlive()) {
      // A missing playing entry or a paused one counts as not playing, so the same story is sent
      // again.
      val isCurrentPlayer = manager.robotPlayerObserver.playingStory.value?.peekContent()?.isPlaying() == true
       if (isCurrentPlayer && story.storyId == manager.robotPlayerObserver.playingStory.value?.peekContent()?.id) {
         return
       }
    }
    if (RobotFunctionSupportStatus.fromRawValue(PreferenceStore.getPlayerControl()) !=
      RobotFunctionSupportStatus.SUPPORT) {
       return
     }
     sendPlayStoryCommand(story, sourceFrom, listId)
  }

  private fun playSingleWithDevice(
    story: Story,
    sourceFrom: PlayListSource,
    isShowLoading: Boolean,
    listId: String
  ) {
     // The hint, when shown, is hidden only inside the completion, after the device has answered.
     runIfDeviceReady {
       if (isShowLoading) {
         view.showHint("")
       }
       sendPlayStoryCommand(story, sourceFrom, listId) {
         if (isShowLoading) {
           view.hideHint()
         }
         view.pushToRobotResult(it)
       }
     }
   }

  override fun playAlbumsWithDevice(
    storyAlbums: List<StoryAlbum>,
    single: Boolean
  ) {
    runIfDeviceReady {
      // Shared completion: the hint is hidden only when it was shown, that is when single is
      // false.
      val action = { it: RobotPlayerSendMessageResult ->
        if (!single) view.hideHint()
        view.pushToRobotResult(it)
      }

      if (!single) {
        view.showHint("")
      }
      // Only album ids are sent; every album gets the same category from the view title.
      robotPlayerPlayPresenter.playAlbums(
        storyAlbums.map { it.albumId },
        view.getTitle().toAudioCategoryId(),
        completion = action
      )
    }
  }

  override fun playAllWithDevice(
    stories: List<Story>,
    single: Boolean
  ) {
    runIfDeviceReady {
      if (!single) {
        view.showHint("")
      }
    robotPlayerPlayPresenter.playAudioList(
      stories.map {
           // Listen stories become Story items keyed by storyId; others become Book items keyed by
           // encodedBookId, so one list can mix both.
           val audioType = if (it.voiceType == VoiceType.Listen) MessengerDefines.AudioType.Story else MessengerDefines.AudioType.Book
           SimpleAudioMessageModel(
             if (audioType == MessengerDefines.AudioType.Story) it.storyId else it.encodedBookId,
             it.storyName,
             it.audioUrl,
             audioType,
             it.albumId,
             it.voiceTag,
             it.voiceVersion,
             view.getTitle().toAudioCategoryId()
           )
         }
      ) {
         if (!single) {
           view.hideHint()
         }
         view.pushToRobotResult(it)
      }
    }
  }

  override fun playWithDevice(
    story: Story,
    sourceFrom: PlayListSource,
    listId: String,
    isShowLoading: Boolean,
    forcePush: Boolean
  ) {
    // With forcePush the playing check is skipped and the story is always sent again.
    if (!forcePush) {
      // 开始处理机器人播放相关
      val manager = RobotManager
      if (manager.robotPlayerObserver.isDevicePlayingServiceAlive()) {
        val isCurrentPlayer = manager.robotPlayerObserver.playingStory.value?.peekContent()?.isPlaying() == true
        if (isCurrentPlayer && story.storyId == manager.robotPlayerObserver.playingStory.value?.peekContent()?.id) {
          // Tapping the story already playing sends the loop switch instead of restarting it; this
          // path skips runIfDeviceReady.
          pauseDevicePlayback(isShowLoading)
          return
        }
      }
    }

    playSingleWithDevice(story, sourceFrom, isShowLoading, listId)
  }

  fun reportPlayAllClick(activity: FragmentActivity, stories: List<Story>) {
        // Ids and names are joined with semicolons, so ids "a" and "b" give "a;b", and an empty
        // list gives empty strings.
        val storyIds = stories.joinToString(separator = ";") { it.storyId }
        val storyNames = stories.joinToString(separator = ";") { it.storyName }
        // Picks the entry type from the hosting activity's class; any unlisted activity falls back
        // to BABY_SONG_LIST, the same as FavoriteActivity.
        val addFamilyEntrance =
          if (activity is FavoriteActivity) EditFromType.BABY_SONG_LIST
          else if (activity is PlayFootprintActivity) EditFromType.FOOT_MARK
          else if (activity is AlbumDetailActivity) EditFromType.ALBUM
          else if (activity is ListenSpecialActivity) EditFromType.TRACK_TOPIC
          else if (activity is ListenDalteNixListActivity) EditFromType.LISTEN_BOOK
          else EditFromType.BABY_SONG_LIST

        AnalysisManager.track(
          AnalysisEventPool2.CommonPlayAllClickAction,
          AnalysisManager.bookIdKey() to CommonEditActionType.LUKA_PLAY_ALL,
          AnalysisManager.clickActionTypeKey() to PreferenceStore.getCurrentQuavoVex(),
          AnalysisManager.getHistoryActivityNameKey() to storyIds,
          AnalysisManager.getHistoryRulesIdKey() to storyNames,
          AnalysisManager.addFamilyEntranceKey() to addFamilyEntrance
        )

  }

  /**
   * Public entry for the loop switch; like the toggle path in playWithDevice, it runs no login,
   * child or robot checks.
   */
  fun pauseDevice(isShowLoading: Boolean) {
    pauseDevicePlayback(isShowLoading)
  }
}
