/*
 * Routes playback requests from the UI to one lazily created RobotPlayer: a bare command, an
 * ordered list of audios, or a single story. For Baidu disk audio, both play paths first call
 * StoryRepo.setBaiduDiskPlayDir. They reach the player only when that returns true. Otherwise the
 * caller's completion receives Failure.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.manager.robot.RobotPlayer
import ai.ling.luka.app.manager.robot.RobotPlayerSendMessageResult
import ai.ling.luka.app.model.repo.StoryRepo
import ai.ling.messenger.defines.AudioBindingCategoryId
import ai.ling.messenger.defines.MessengerDefines
import ai.ling.messenger.model.SimpleAudioMessageModel
import android.app.Application

/**
 *
 * 该类备注：使用机器人播放的 ViewModel
 */
class PlayWithDeviceViewModel(app: Application): BaseViewModel(app) {

    /**
     * Created on first use and then reused, so every play call from this view model goes through
     * the same RobotPlayer instance.
     */
    private val robotPlayerPlayPresenter: RobotPlayer by lazy {
        RobotPlayer()
    }

    fun playOnRobot(isJudgeRobotOnline: Boolean,
                    completion: ((result: RobotPlayerSendMessageResult) -> Unit)?) {
        robotPlayerPlayPresenter.sendSimpleCommand(isJudgeRobotOnline,completion)
    }


    /**
     * 顺序播放多个故事
     */
    fun playMultipleAudios(
        audioList: List<SimpleAudioMessageModel>,
        isJudgeRobotOnline: Boolean,
        isBaiduDiskAudio:Boolean,
        completion: ((result: RobotPlayerSendMessageResult) -> Unit)?) {
        // An empty list does nothing, and completion is never called. Inside apply, id is the
        // first audio's id, which serves as the Baidu disk play directory for the whole list.
        audioList.firstOrNull()?.apply {
            launchTask {
                if (!isBaiduDiskAudio) {
                    robotPlayerPlayPresenter.playAudioList(
                            audioList,
                            isJudgeRobotOnline,
                            completion
                    )
                }

                else{
                    // 百度网盘音频需先设置播放目录
                    val setSuccess = StoryRepo.setBaiduDiskPlayDir(id)
                    // If the directory cannot be set, the list is not played and the caller gets
                    // Failure instead.
                    if (!setSuccess) {
                        completion?.invoke(RobotPlayerSendMessageResult.Failure)
                        return@launchTask
                    }

                    robotPlayerPlayPresenter.playAudioList(
                            audioList,
                            isJudgeRobotOnline,
                            completion
                    )
                }

            }
        }
    }



    /**
     *  单独播放一首故事
     *  @param isJudgeRobotOnline 是否判断机器人是否在线
     */
    fun playStorySingleAudio(audioId: String,
                             albumId: String,
                             audioName:String,
                             audioUrl:String,
                             bindingCategoryId: AudioBindingCategoryId.AudioCategoryId,
                             listSourceFrom: MessengerDefines.AudioListSourceFrom,
                             listId: String = "",
                             isJudgeRobotOnline: Boolean = true,
                             isBaiduDiskAudio:Boolean = false,
                             completion: ((result: RobotPlayerSendMessageResult) -> Unit)? = null) {
        launchTask {
            // Here an exception thrown while setting the directory is caught and turned into a
            // Failure callback, so playStory is not reached.
            try {
                // 百度网盘音频需先设置播放目录
                if (isBaiduDiskAudio) {
                    // For a single story, its own audioId is used as the directory id.
                    val setSuccess = StoryRepo.setBaiduDiskPlayDir(audioId)
                    if (!setSuccess) {
                        completion?.invoke(RobotPlayerSendMessageResult.Failure)
                        return@launchTask
                    }
                }
            } catch (e: Exception) {
                completion?.invoke(RobotPlayerSendMessageResult.Failure)
                return@launchTask
            }

            // Reached only for non-Baidu audio, or after the directory was set successfully.
            robotPlayerPlayPresenter.playStory(audioId,
                    albumId,
                    audioName,
                    audioUrl,
                    bindingCategoryId,
                    listSourceFrom,
                    listId,
                    isJudgeRobotOnline,
                    completion)
        }

    }
}
