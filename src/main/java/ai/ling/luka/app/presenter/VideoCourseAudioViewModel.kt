/*
 * Sends a message asking the paired device to play a video course's audio, and measures how long
 * the audio part is used. sendPlayMessage checks a preference flag and the network, posts Loading,
 * then sends through MessageManager with listener. The listener's callbacks post Success or Error
 * into resultEvent, and finishEvent is posted when the feature isn't supported. startTiming and
 * stopTiming mark off one span and add its whole seconds to durations, and submitDuration sums
 * these and reports the total. Callers set courseId, partId, partName and source before sending.
 */
package ai.ling.luka.app.presenter

import ai.ling.lib.skel.utils.NetworkUtils
import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.manager.robot.RobotMessageHelper
import ai.ling.luka.app.model.entity.ui.PartVideoResource
import ai.ling.luka.app.model.entity.ui.VideoCourse
import ai.ling.luka.app.model.entity.ui.VideoCourseLesson
import ai.ling.luka.app.model.repo.VideoCourseRepo
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.utils.SingleLiveEvent
import ai.ling.messenger.MessageCallback
import ai.ling.messenger.MessageManager
import ai.ling.messenger.defines.MessengerDefines
import ai.ling.messenger.model.MessageWrapperModel
import ai.ling.messenger.sendVideoCoursePlayAudio
import analytics.AnalysisManager
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import ai.ling.messenger.ReceiptParser
import app.settings.PreferenceStore

class VideoCourseAudioViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Resolved from the application context each time it is read.
     */
    private val networkErrorText get() = getContextString(getApplication<Application>(), R.string.error_no_network)

    private var startTime: Long = 0L
    private var endTime: Long = 0L

    var course: VideoCourse? = null

    var lesson: VideoCourseLesson? = null

    var courseId = ""

    var partId = ""

    var partName = ""

    var source = ""

    var video = PartVideoResource()

    /**
     * Whole-second spans collected by stopTiming; submitDuration clears them.
     */
    private val durations = ArrayList<Int>()

    /**
     * -1 means no cap; otherwise submitDuration discards any total above this value.
     */
    var maxDuration: Int = -1

    private fun getElapsedSeconds(): Int {
        // The millisecond difference is converted to Int and then divided, which truncates: 1999
        // ms gives 1 second and 999 ms gives 0.
        return ((endTime - startTime).toInt() / 1000)
    }

    private fun resetTimes() {
        startTime = 0L
        endTime = 0L
    }

    private val resultEvent = SingleLiveEvent<Resource<Boolean>>()

    fun getResults(): LiveData<Resource<Boolean>> = resultEvent

    private val finishEvent = SingleLiveEvent<Boolean>()

    fun getFinishState(): LiveData<Boolean> = finishEvent

    private val listener = object : MessageCallback {
        override fun onError(message: MessageWrapperModel, errorCode: Int, errorMessage: String) {
            // Unlike a receipt, an error is dropped when no observer is active.
            if (resultEvent.hasActiveObservers()) resultEvent.postValue(Resource.Error(errorMessage))
        }

        // With or without an active observer, the parsed receipt status decides what is posted.
        override fun onReceipt(receipt: MessageWrapperModel) {
            // If the parser returns null, nothing is posted and Loading stays the last posted
            // state.
            ReceiptParser.parse(receipt)?.let {
                if (it.status == MessengerDefines.MessageCode.Success.code) {
                    resultEvent.postValue(Resource.Success(true))
                } else {
                    val errorMessage = RobotMessageHelper.getMessage(it.status)
                    resultEvent.postValue(Resource.Error(errorMessage))
                }
            }
        }
    }

    fun sendPlayMessage() {
        val pref = PreferenceStore
        // When the feature is unsupported, finishEvent gets false and no message or result is
        // sent.
        if (!pref.isPlayVideoCourseAudioSupported) {
            finishEvent.postValue(false)
            return
        } else if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            resultEvent.postValue(Resource.Error(networkErrorText))
            return
        }

        resultEvent.postValue(Resource.Loading())

        // The message's unitId carries partId and its partId carries partName.
        MessageManager.sender.sendVideoCoursePlayAudio(
            targetId = pref.deviceAccid,
            courseId = courseId,
            unitId = partId,
            partId = partName,
            audioUrl = source,
            callback = listener
        )

        // This is logged right after sending and before any receipt arrives, so it records the
        // push whatever its outcome.
        AnalysisManager.logEvent(
            AnalysisEventPool2.VideoCourseAudioClassPushAction,
            AnalysisManager.sourceKey to source,
            AnalysisManager.courseIdKey to courseId,
            AnalysisManager.courseNameKey to course?.courseName.orEmpty(),
            AnalysisManager.partIdKey to partId,
            AnalysisManager.lessonIdKey to lesson?.lessonId.orEmpty()
        )
    }

    fun startTiming() {
        // A span starts only when both times are zero, so a second call while timing keeps the
        // original start.
        if (startTime == 0L && endTime == 0L) {
            startTime = System.currentTimeMillis()
        }
    }

    fun stopTiming() {
        // A stop with no start does nothing. Example: start 10000 and end 12500 add 2 seconds,
        // while spans under one second add nothing; both times are then reset for the next span.
        if (endTime == 0L && startTime > 0L) {
            endTime = System.currentTimeMillis()

            if (getElapsedSeconds() > 0) {
                durations.add(getElapsedSeconds())
            }

            resetTimes()
        }
    }

    fun submitDuration() {
        // Returns without clearing, so the collected spans are kept until both ids are set.
        if (courseId.isBlank() || partId.isBlank()) return

        val total = durations.sum()
        if (total <= 0) return

        // Example: with maxDuration 300 and durations [200, 150], the total of 350 exceeds the
        // cap, so the spans are cleared and nothing is reported.
        if (this.maxDuration != -1 && total > this.maxDuration) {
            durations.clear()
            return
        }

        // Cleared before reporting, so the same seconds can't be submitted twice.
        durations.clear()
        VideoCourseRepo.reportDuration(courseId, partId, total)
    }
}
