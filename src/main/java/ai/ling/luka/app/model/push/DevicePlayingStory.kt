/*
 * Describes the story a device is playing, with Gson mapping several push keys to renamed fields,
 * and turns its raw loop, status and source strings into checks and a player mode. updateTimestamp
 * is set when the object is created.
 */
package ai.ling.luka.app.model.push

import ai.ling.luka.app.model.entity.ui.unknownStoryId
import ai.ling.luka.app.model.push.commad.DevicePlayerMode
import com.google.gson.annotations.SerializedName

//当前播放的故事
data class DevicePlayingStory(var id: String) {
    var albumId: String? = null
    var duration = 0L
    var timer = 0
    var md5 = ""
    @SerializedName("title")
    var voiceName = ""
    @SerializedName("voice_tag")
    var bookVoiceTag = ""
    var loop = "list" //list(列表循环)、random(列表随机)、single(单曲循环)
    @SerializedName("status")
    var playStatus = "" //已知playing、paused
    @SerializedName("type")
    var voiceType: String? = "story"
    var listType: String? = "" //故事列表来源
    var eventFrom = "" //来源：class_schedule 课程表
    var updateTimestamp = System.currentTimeMillis()


    /**
     * True when id is non-blank and differs from unknownStoryId, or when md5 is non-blank; a blank
     * id with md5 "abc" still counts.
     */
    val hasValidateId get() = (id.isNotBlank() && id != unknownStoryId) || md5.isNotBlank()

    fun getPlayerMode(): DevicePlayerMode {
        // Any loop value except "random" or "single", including the default "list", yields
        // LIST_CYCLE.
        return when (loop) {
            "random" -> DevicePlayerMode.RANDOM_PLAY
            "single" -> DevicePlayerMode.SINGLE_CYCLE
            else -> DevicePlayerMode.LIST_CYCLE
        }
    }

    fun isClassScheduleStory(): Boolean {
        return eventFrom == "class_schedule"
    }

    fun isPaused(): Boolean {
        return playStatus == "paused"
    }

    fun isPlaying(): Boolean {
        return playStatus == "playing"
    }
}
