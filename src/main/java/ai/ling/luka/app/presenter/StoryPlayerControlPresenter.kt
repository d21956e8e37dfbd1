/*
 * Drives story playback on a paired robot device and keeps the current album's story list for next
 * and previous selection. Device commands such as skip, pause, resume, loop mode and play go
 * through a lazily created RobotPlayer, or through playWithDeviceViewModel for Listen stories.
 * handleRobotResult turns each send result into a success flag and a user-facing message for the
 * caller. getStoryDetail loads a story inside launchTask, hands it to the view, and may call
 * StoryRepo.getStoriesBaseInfoOfAlbum; a GET_STORY_IDS_OF_ALBUM ResponseEvent delivered on the
 * main thread then replaces storyIdsOfAlbum. subscribe registers for those events and onDestroy
 * unregisters.
 */
package ai.ling.luka.app.presenter

import org.greenrobot.eventbus.Subscribe
import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.manager.robot.RobotMessageHelper
import ai.ling.luka.app.manager.robot.RobotPlayer
import ai.ling.luka.app.manager.robot.RobotPlayerSendMessageResult
import ai.ling.luka.app.manager.robot.RobotStatus
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.event.ResponseEvent
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.model.entity.ui.StoryBaseInfoModel
import ai.ling.luka.app.model.entity.ui.VoiceType
import ai.ling.luka.app.model.login.RobotFunctionSupportStatus
import ai.ling.luka.app.model.push.commad.DevicePlayerMode
import ai.ling.luka.app.model.repo.StoryRepo
import ai.ling.luka.app.presenter.contract.PlayListSource
import ai.ling.luka.app.presenter.contract.StoryPlaylistView
import ai.ling.luka.app.presenter.contract.ViewBaseContract
import ai.ling.luka.app.view.ToastUtils
import app.settings.PreferenceStore
import ai.ling.messenger.defines.AudioBindingCategoryId
import ai.ling.messenger.defines.MessengerDefines.AudioListSourceFrom
import android.app.Application
import org.greenrobot.eventbus.ThreadMode

class StoryPlayerControlPresenter(private val app: Application, private val view: StoryPlaylistView,
private val playWithDeviceViewModel: PlayWithDeviceViewModel
): BaseViewModel(app),
    ViewBaseContract {

    /**
     * Created on first use, so no RobotPlayer exists until a device command is sent.
     */
    private val robotAudioPlayerPresenter: RobotPlayer by lazy { RobotPlayer() }

    /**
     * Stays null until a story loads successfully; it is read only to decide whether
     * getStoryDetail shows the loading hint.
     */
    private var currentStory: Story? = null

    /**
     * Its order defines the next and previous sequence; it stays empty until the first story-list
     * event, and each later event replaces the whole list.
     */
    private var storyIdsOfAlbum = arrayListOf<StoryBaseInfoModel>()



    /**
     * Offline and Failure share the same failure message, and Busy has its own. Any other result
     * leaves the completion uncalled, so callers must not rely on a callback every time.
     */
    private fun handleRobotResult(result: RobotPlayerSendMessageResult, completion: ((success: Boolean, msg: String) -> Unit)?) {
        when (result) {
            RobotPlayerSendMessageResult.Success -> {
                completion?.invoke(true, getAppString(R.string.playing_story_on_device_hint))
            }
            RobotPlayerSendMessageResult.RobotOffline -> {
                completion?.invoke(false, getAppString(R.string.play_store_on_robot_failed_hint))
            }
            RobotPlayerSendMessageResult.Busy -> {
                completion?.invoke(false, getAppString(R.string.play_busy_hint))
            }
            RobotPlayerSendMessageResult.Failure -> {
                completion?.invoke(false, getAppString(R.string.play_store_on_robot_failed_hint))
            }
            else -> {
            }
        }
    }


    /**
     * Sends the skip to the device, unlike playNextStory and playPreviousStory, which only pick an
     * entry from the local list.
     */
    fun playNextOrPrevious(isNext: Boolean, completed: (Boolean, String) -> Unit) {
        robotAudioPlayerPresenter.sendNextOrPrevious(isNext) {
            handleRobotResult(it, completed)
        }
    }

    /**
     * Sends the loop-switch command through RobotPlayer and maps its result the same way as the
     * other commands.
     */
    fun resume(completed: (Boolean, String) -> Unit) {
        robotAudioPlayerPresenter.sendLoopSwitch {
            handleRobotResult(it, completed)
        }
    }

    /**
     * Only chooses the next entry and sends nothing to the device; the caller decides what to do
     * with it.
     */
    fun playNextStory(currentStoryId: String, onCompleted: (Boolean, StoryBaseInfoModel?) -> Unit){
        if (storyIdsOfAlbum.size > 0) {
            // first throws NoSuchElementException when no entry has currentStoryId, so the current
            // story must be in the list. Example: with three entries and the current story at
            // index 2, index becomes 3, which is not below the size of 3.
            val index = storyIdsOfAlbum.indexOf(storyIdsOfAlbum.first {
                it.storyId == currentStoryId
            }) + 1
            var story: StoryBaseInfoModel? = null
            // wraps around to the first story after the last one
            if (index < storyIdsOfAlbum.size){
                story = storyIdsOfAlbum[index]
            }else{
                story = storyIdsOfAlbum.first()
            }
            onCompleted(true, story)

        } else {
            onCompleted(false, null)
        }
    }

    /**
     * Mirror of playNextStory, with the same requirement that currentStoryId is in the list.
     */
    fun playPreviousStory(currentStoryId: String, onCompleted: (Boolean, StoryBaseInfoModel?) -> Unit) {
        if (storyIdsOfAlbum.size > 0) {
            // Example: with the current story at index 0, index becomes -1, so the else branch
            // returns the last entry.
            val index = storyIdsOfAlbum.indexOf(storyIdsOfAlbum.first {
                it.storyId == currentStoryId
            }) - 1
            var story: StoryBaseInfoModel? = null
            // wraps around to the last story before the first one
            if (index >= 0){
                story = storyIdsOfAlbum[index]
            }else{
                story = storyIdsOfAlbum.last()
            }
            onCompleted(true, story)

        } else {
            onCompleted(false, null)
        }
    }


    fun onDestroy() {
        unregisterEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetStoryIdsResult(responseEvent: ResponseEvent<ArrayList<StoryBaseInfoModel>>) {
        // Other event types are ignored, so this handler reacts only to album story-list results.
        when (responseEvent.eventType) {
            EventType.GET_STORY_IDS_OF_ALBUM -> {
                view.hideHint()
                // On an error or null data the previous list is kept, but it is still passed to
                // the view again.
                if (responseEvent.error == null) {
                    responseEvent.data?.let {
                        storyIdsOfAlbum = it
                    }
                }
                view.showStoryBaseList(storyIdsOfAlbum)
                return
            }
            else ->{
            }
        }
    }

    /**
     * The checks run in order: login, then child, then robot. Only the first failing check calls
     * its view callback before returning false.
     */
    fun canPlayWithRobot(): Boolean {
        if (!PreferenceStore.isLoggedIn()) {
            view.onNotLoggedIn()
            return false
        }

        if (!PreferenceStore.hasChild()) {
            view.onNoChild()
            return false
        } else if (!PreferenceStore.hasRobot()) {
            view.onNoRobot()
            return false
        }

        return true
    }

    override fun subscribe() {
        registerEventBus()
    }

    fun getStoryDetail(
        albumId: String,
        storyId: String,
        isMd5: Boolean,
        voiceType: VoiceType
    ) {
        // The hint appears only on the first load, so switching between stories does not flash it.
        if (currentStory == null) {
            view.showHint("")
        }
        launchTask {
            // Non-Listen voice types ignore albumId and isMd5 and look up by storyId. For Listen
            // stories with isMd5 set, storyId is passed as the MD5 key.
            val story = if (voiceType != VoiceType.Listen) {
                StoryRepo.getBookVoiceDetail(storyId)
            } else {
                if (!isMd5) {
                    StoryRepo.getStoryProfileById(albumId, storyId)
                } else {
                    StoryRepo.getStoryProfileByMd5(storyId)
                }
            }

            if (story != null) {
                val firstAlbum = story.albums.firstOrNull()
                // Shadows the albumId parameter, and is empty when the story has no albums.
                val albumId = firstAlbum?.albumId ?: ""

                if (PreferenceStore.isLoggedIn() && PreferenceStore.hasRobot()) {

                    // The album list is requested again only when it is empty or belongs to a
                    // different album. This avoids refetching on each story change within one
                    // album.
                    if(storyIdsOfAlbum.size <= 0 || storyIdsOfAlbum.first().albumId != albumId){
                        markAlbumAsPlayed(albumId)
                    }else{
                        view.hideHint()
                    }

                    val robotStatus =
                        RobotManager.robotStatus.value ?: RobotStatus.Offline
                    view.showRobotStatus(robotStatus)
                } else {
                    view.hideHint()
                    view.showStoryEmpty()
                }

                // Set only on success, so a failed load keeps the loading hint for the next
                // attempt.
                currentStory = story
                view.playStoryInAlbum(story, firstAlbum)
            } else {
                // A null story produces a toast with the device-failure message, and the view
                // receives no story.
                ToastUtils.showDefault(getAppString(R.string.play_store_on_robot_failed_hint))
            }
            // Runs on every path, so the hint never outlives the task.
            view.hideHint()
        }
    }
    /**
     * Only calls StoryRepo.getStoriesBaseInfoOfAlbum and returns nothing to the caller.
     */
    fun markAlbumAsPlayed(albumId: String){
        StoryRepo.getStoriesBaseInfoOfAlbum(albumId)
    }

    fun isRobotFunctionSupported(): Boolean {
        // Returns true only when the stored playerControl value maps to SUPPORT.
        return RobotFunctionSupportStatus.fromRawValue(
            PreferenceStore.playerControl
        ) == RobotFunctionSupportStatus.SUPPORT
    }

    fun changePlayerMode(mode: DevicePlayerMode, completed: (Boolean, String) -> Unit) {
        // The device expects a loop mode, so the DevicePlayerMode is converted first.
        val loopMode = RobotMessageHelper.toLoopMode(mode)
        robotAudioPlayerPresenter.sendLoopMode(loopMode) {
            handleRobotResult(it, completed)
        }
    }

    fun pause(completed: (Boolean, String) -> Unit) {
        // Sends the simple command through RobotPlayer and maps its result.
        robotAudioPlayerPresenter.sendSimpleCommand {
            handleRobotResult(it, completed)
        }
    }

    fun playStory(
        storyModel: Story,
        listSourceFrom: AudioListSourceFrom = AudioListSourceFrom.Unknown,
            completed: ((Boolean, String) -> Unit)? = null
    ) {
        val completionClosure = { it: RobotPlayerSendMessageResult ->
            handleRobotResult(it, completed)
        }
        var sourceFrom = listSourceFrom
        // An Unknown source is replaced with the Album source value before it is sent. The
        // category choice below still compares the original listSourceFrom.
        if(sourceFrom == AudioListSourceFrom.Unknown){
            sourceFrom = AudioListSourceFrom(PlayListSource.Album.value)
        }

        when {
            storyModel.voiceType == VoiceType.Listen -> {
                // Favorite, CloudDisk and BaiduDisk map to their own categories, while Footmarks
                // maps to Unknown. Any other source uses the first album's mainCategoryId only
                // when that album is bound.
                val albumId = if (listSourceFrom == AudioListSourceFrom.Favorite) {
                    AudioBindingCategoryId.Favorite()
                }else if(listSourceFrom == AudioListSourceFrom.CloudDisk){
                    AudioBindingCategoryId.CloudDisk()
                }else if(listSourceFrom == AudioListSourceFrom.BaiduDisk){
                    AudioBindingCategoryId.BaiduDisk()
                }else if(listSourceFrom == AudioListSourceFrom.Footmarks){
                    AudioBindingCategoryId.Unknown()
                }else{
                    val isAlbumBound = storyModel.albums.firstOrNull()?.isBoundAlbum ?: false
                    if (isAlbumBound) {
                        AudioBindingCategoryId.Album(storyModel.albums.first().mainCategoryId)
                    } else {
                        AudioBindingCategoryId.Unknown()
                    }
                }
                // Listen stories are played by URL through playWithDeviceViewModel. The
                // isBaiduDiskAudio flag is set only for the BaiduDisk source.
                playWithDeviceViewModel.playStorySingleAudio(
                    storyModel.storyId,
                    storyModel.albumId,
                    storyModel.storyName,
                    storyModel.audioUrl,
                    albumId,
                    sourceFrom,
                    isBaiduDiskAudio = listSourceFrom == AudioListSourceFrom.BaiduDisk,
                    completion = completionClosure
                )
            }

            else -> {
                // Other voice types go straight to RobotPlayer with the voice tag and version.
                // They always use the Unknown category, whatever the source.
                robotAudioPlayerPresenter.playAudio(
                    storyModel.storyId,
                    storyModel.storyName,
                    AudioBindingCategoryId.Unknown(),
                    sourceFrom,
                    voiceId = storyModel.voiceTag,
                    voiceVersion = storyModel.voiceVersion,
                completion =  completionClosure
                )
            }
        }
    }
}
