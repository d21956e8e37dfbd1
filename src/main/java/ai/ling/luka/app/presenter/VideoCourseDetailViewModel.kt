/*
 * Drives a video course detail screen: it loads a course from VideoCourseRepo, keeps track of
 * which lesson and lesson unit the user is studying, and turns user taps into LiveData events,
 * repository calls, robot practice messages and analytics events. Most actions read the current
 * course from courseDetail, so fetchVideoCourseDetail must deliver data before lesson, checkout or
 * practice actions do anything useful. Checkout participation and lesson unlocking replace
 * courseDetail with the course the server returns. The studying lesson and unit are changed by
 * lesson clicks, unit clicks, resume and next-unit navigation, and are then read by practice,
 * video selection and task reporting.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.manager.robot.RobotMessageHelper
import ai.ling.luka.app.manager.robot.RobotStatus
import ai.ling.luka.app.model.entity.ui.LessonUnit
import ai.ling.luka.app.model.entity.ui.PartVideoResource
import ai.ling.luka.app.model.entity.ui.VideoCourse
import ai.ling.luka.app.model.entity.ui.VideoCourseCheckoutRule
import ai.ling.luka.app.model.entity.ui.VideoCourseLesson
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.model.repo.VideoCourseRepo
import ai.ling.luka.app.utils.SingleLiveEvent
import ai.ling.messenger.MessageCallback
import ai.ling.messenger.MessageManager
import ai.ling.messenger.defines.MessengerDefines
import ai.ling.messenger.model.MessageWrapperModel
import ai.ling.messenger.sendVideoCourseStart
import analytics.AnalysisManager
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.settings.PreferenceStore
import ai.ling.messenger.ReceiptParser

class VideoCourseDetailViewModel(app: Application) : AndroidViewModel(app) {

    private val application: Application = app

    /**
     * Holds the latest course load result. Checkout participation and lesson unlocking overwrite
     * it with the course they get back, so it always reflects the last server response of any of
     * these calls.
     */
    private val _courseDetail = MediatorLiveData<Resource<VideoCourse>>()
    val courseDetail: LiveData<Resource<VideoCourse>>
        get() = _courseDetail

    private val _participateCheckoutResult = MediatorLiveData<Resource<VideoCourse>>()
    val participateCheckoutResult: LiveData<Resource<VideoCourse>>
        get() = _participateCheckoutResult

    private val _unlockLessonResult = MediatorLiveData<Resource<VideoCourse>>()
    val unlockLessonResult: LiveData<Resource<VideoCourse>>
        get() = _unlockLessonResult

    /**
     * Has no public getter. It exists only so that reportVideoCourseTaskFinished has a mediator
     * that it can attach the report request to.
     */
    private val _taskFinishedResult = MediatorLiveData<Resource<Boolean>>()
    private val _practiceResult = SingleLiveEvent<Resource<Boolean>>()

    val practiceResult: LiveData<Resource<Boolean>>
        get() = _practiceResult

    /**
     * This lesson and the unit below are the selection that practice, video resolution changes,
     * next-unit navigation and task reporting act on.
     */
    private val _studyingLesson = MutableLiveData<VideoCourseLesson>()
    val studyingLesson: LiveData<VideoCourseLesson>
        get() = _studyingLesson

    private val _lessonStarted = SingleLiveEvent<Any>()
    val lessonStarted: LiveData<Any>
        get() = _lessonStarted

    private val _checkoutDialogContent = SingleLiveEvent<String>()
    val checkoutDialogContent: LiveData<String>
        get() = _checkoutDialogContent

    private val _lessonUnlockEvent = SingleLiveEvent<VideoCourseLesson>()
    val lessonUnlockEvent: LiveData<VideoCourseLesson>
        get() = _lessonUnlockEvent

    private val _studyingLessonUnit = MutableLiveData<LessonUnit>()
    val studyingLessonUnit: LiveData<LessonUnit>
        get() = _studyingLessonUnit

    private val _selectedLessonUnit = SingleLiveEvent<LessonUnit>()
    val selectedLessonUnit: LiveData<LessonUnit>
        get() = _selectedLessonUnit

    private val _nextLessonUnit = SingleLiveEvent<LessonUnit>()
    val nextLessonUnit: LiveData<LessonUnit>
        get() = _nextLessonUnit

    private val _completedLessonUnit = SingleLiveEvent<LessonUnit>()
    val completedLessonUnit: LiveData<LessonUnit>
        get() = _completedLessonUnit

    private val _checkoutRule = SingleLiveEvent<VideoCourseCheckoutRule>()
    val checkoutRule: LiveData<VideoCourseCheckoutRule>
        get() = _checkoutRule

    /**
     * Posted only by resumeStudyingLesson, separately from selectedLessonUnit, so the view can
     * tell a resumed unit apart from one the user tapped.
     */
    private val _playingLessonUnit = SingleLiveEvent<LessonUnit>()
    val playingLessonUnit: LiveData<LessonUnit>
        get() = _playingLessonUnit

    private val _toastMessage = SingleLiveEvent<String>()
    val toastMessage: LiveData<String>
        get() = _toastMessage

    /**
     * The order of the branches matters when more than one flag is set: success wins over
     * checking, and checking wins over failed. Any other state, or a missing rule, yields no
     * notifications.
     */
    fun getCheckoutNotifications(): List<String> {
        val checkoutRule = _courseDetail.value?.data?.checkoutRule
        return when {
            checkoutRule == null -> emptyList()
            checkoutRule.isCheckoutSuccess -> buildCheckoutSucceedNotifications(checkoutRule)
            checkoutRule.isChecking -> buildCheckingNotifications(checkoutRule)
            checkoutRule.isCheckoutFailed -> buildCheckoutFailedNotifications(checkoutRule)
            else -> emptyList()
        }
    }

    /**
     * Nothing is posted unless both a studying lesson and its studying unit exist, so the view
     * never receives a lesson without a unit.
     */
    fun resumeStudyingLesson() {
        val lesson = _courseDetail.value?.data?.getStudyingLesson()
        val lessonUnit = lesson?.getStudyingLessonUnit()
        if (lesson != null && lessonUnit != null) {
            _studyingLesson.postValue(lesson)
            _studyingLessonUnit.postValue(lessonUnit)
            _playingLessonUnit.postValue(lessonUnit)
        }
    }

    /**
     * This does nothing when the loaded course has no checkout rule, and in that case no analytics
     * event is sent either.
     */
    fun showCheckoutRule() {
        val checkoutRule = _courseDetail.value?.data?.checkoutRule
        if (checkoutRule != null) {
            _checkoutRule.postValue(checkoutRule)
            val courseId = _courseDetail.value?.data?.courseId ?: ""
            var courseName = _courseDetail.value?.data?.courseName ?: ""
            AnalysisManager.trackEvent(
                AnalysisEventPool2.VideoCourseStudyContentAction,
                AnalysisManager.bookIdKey to "clock_in_record",
                AnalysisManager.isTurnAlt3Key to courseId,
                AnalysisManager.containerIdKey to courseName
            )
        }
    }

    /**
     * The checks run in a fixed order. If the first lesson of a checkout-enabled course is tapped
     * before the user joins checkout, a dialog is shown. If the first locked lesson is tapped
     * after joining, an unlock event fires. If it is tapped without having joined, a toast
     * explains how to unlock. Any other locked lesson is ignored. Only open lessons become the
     * studying lesson and fire lessonStarted plus the analytics event.
     */
    fun onLessonClick(lesson: VideoCourseLesson) {
        val course = _courseDetail.value?.data
        if (course != null) {
            if (lesson.isFirstLessonOf(course) && course.supportCheckout) {
                val checkoutRule = course.checkoutRule
                if (checkoutRule != null) {
                    if (!checkoutRule.isParticipatedCheckout) {
                        val dialogContent = buildCheckoutDialogContent(checkoutRule)
                        _checkoutDialogContent.postValue(dialogContent)
                        return
                    }
                }
            }

            // This branch runs only when checkout was joined. If it did not return, the next
            // identical check below falls through to the toast.
            if (lesson.isFirstLockedLessonOf(course)) {
                val checkoutRule = course.checkoutRule

                if (checkoutRule != null && checkoutRule.isParticipatedCheckout) {
                    _lessonUnlockEvent.postValue(lesson)
                    return
                }
            }

            if (lesson.isFirstLockedLessonOf(course)) {
                _toastMessage.postValue(getContextString(application, R.string.course_to_unlock_tips))
                return
            }

            if (lesson.isLocked) {
                return
            }

            _studyingLesson.postValue(lesson)
            _lessonStarted.postValue(true)

            val courseId = _courseDetail.value?.data?.courseId ?: ""
            var courseName = _courseDetail.value?.data?.courseName ?: ""
            val lessonId = lesson.lessonId ?: ""
            var lessonName = lesson.lessonName ?: ""
            AnalysisManager.trackEvent(
                AnalysisEventPool2.VideoCourseStudyContentAction,
                AnalysisManager.bookIdKey to "class",
                AnalysisManager.isTurnAlt3Key to courseId,
                AnalysisManager.containerIdKey to courseName,
                AnalysisManager.englishModeTypeKey to lessonId,
                AnalysisManager.chineseModeTypeKey to lessonName
            )
        }
    }

    /**
     * Locked units are ignored. For open units, AUDIO and VIDEO share the "video_play" event, and
     * any type not listed is reported with an empty string.
     */
    fun onLessonUnitClick(lessonUnit: LessonUnit) {
        if (lessonUnit.isLocked) {
            return
        }

        _studyingLessonUnit.postValue(lessonUnit)
        _selectedLessonUnit.postValue(lessonUnit)

        val itemEvent = when (lessonUnit.itemType) {
            LessonUnit.LessonUnitType.AUDIO -> "video_play"
            LessonUnit.LessonUnitType.VIDEO -> "video_play"
            LessonUnit.LessonUnitType.PARENT_READING -> "class_introduction"
            LessonUnit.LessonUnitType.INTERACTION_TRAINING -> "class_practice"
            LessonUnit.LessonUnitType.PARENT_AREA -> "class_discussion"
            LessonUnit.LessonUnitType.LESSON_UNIT_REPORT -> "class_report"
            else -> ""
        }
        val courseId = _courseDetail.value?.data?.courseId ?: ""
        var courseName = _courseDetail.value?.data?.courseName ?: ""
        // The lesson fields come from the current studying lesson, not from lessonUnit, so the
        // event is tagged with whatever lesson the view last set.
        val lessonId = _studyingLesson.value?.lessonId ?: ""
        var lessonName = _studyingLesson.value?.lessonName ?: ""
        AnalysisManager.trackEvent(
            AnalysisEventPool2.VideoCourseClassContentAction,
            AnalysisManager.bookIdKey to itemEvent,
            AnalysisManager.isTurnAlt3Key to courseId,
            AnalysisManager.containerIdKey to courseName,
            AnalysisManager.englishModeTypeKey to lessonId,
            AnalysisManager.chineseModeTypeKey to lessonName
        )
    }

    /**
     * The next unit is computed from the current pair and posted as both the studying unit and a
     * nextLessonUnit event. Whatever nextLessonUnitOf returns is posted unchanged.
     */
    fun onNextLessonUnitClick() {
        val lesson = _studyingLesson.value
        val lessonUnit = _studyingLessonUnit.value
        if (lesson != null && lessonUnit != null) {
            val nextLessonUnit = lesson.nextLessonUnitOf(lessonUnit)
            _studyingLessonUnit.postValue(nextLessonUnit)
            _nextLessonUnit.postValue(nextLessonUnit)
        }
    }

    /**
     * Returns before any request or analytics when no course has been loaded, because the course
     * id would then be blank.
     */
    fun onParticipateInCheckoutClick() {
        val courseId = _courseDetail.value?.data?.courseId ?: ""
        if (courseId.isBlank()) {
            return
        }

        val observable = VideoCourseRepo.participateCheckout(courseId)
        // A successful result that carries data replaces courseDetail, so the checkout rule and
        // its notifications change to the joined state.
        _participateCheckoutResult.addSource(observable) {
            _participateCheckoutResult.value = it
            if (it is Resource.Success) {
                it.data?.let {
                    _courseDetail.value = Resource.Success(it)
                }
            }
        }

        // The analytics event is sent as soon as the request starts, whatever the request later
        // returns.
        val courseName = _courseDetail.value?.data?.courseName ?: ""
        val lessonId = _studyingLesson.value?.lessonId ?: ""
        var lessonName = _studyingLesson.value?.lessonName ?: ""
        AnalysisManager.trackEvent(
            AnalysisEventPool2.VideoCourseClockInAction,
            AnalysisManager.failedReasonKey to "start_clock_in",
            AnalysisManager.bookIdKey to "yes",
            AnalysisManager.isTurnAlt3Key to courseId,
            AnalysisManager.containerIdKey to courseName,
            AnalysisManager.englishModeTypeKey to lessonId,
            AnalysisManager.chineseModeTypeKey to lessonName
        )
    }

    /**
     * Created lazily and then reused by every sendVideoCourseStart call. Receipts and errors are
     * dropped while practiceResult has no active observer, so a closed screen gets no stale
     * result.
     */
    private val startLessonUnitCallback by lazy {
        object : MessageCallback {
            override fun onReceipt(receipt: MessageWrapperModel) {
                if (_practiceResult.hasActiveObservers()) {
                    val model = ReceiptParser.parse(receipt)
                    if (model != null) {
                        if (model.status == MessengerDefines.MessageCode.Success.code) {
                            // The completed unit is read when the receipt arrives, not when
                            // practice started. If no unit is set at that moment, nothing is
                            // posted, not even the success.
                            studyingLessonUnit.value?.let {
                                _practiceResult.postValue(Resource.Success(true))
                                _completedLessonUnit.postValue(it)
                            }
                        } else {
                            _practiceResult.postValue(
                                Resource.Error(RobotMessageHelper.getMessage(model.status))
                            )
                        }
                    }
                }
            }

            override fun onError(message: MessageWrapperModel, errorCode: Int, errorMessage: String) {
                if (_practiceResult.hasActiveObservers()) {
                    _practiceResult.postValue(Resource.Error(errorMessage))
                }
            }
        }
    }

    /**
     * Does nothing without a studying unit. An offline robot produces an error with an empty
     * message and no message is sent. Otherwise the start command goes to the device account from
     * PreferenceStore, and Loading is posted while the receipt is pending.
     */
    fun startPractise(practiseType: Int) {
        val lessonUnit = _studyingLessonUnit.value
        if (lessonUnit != null) {
            val robotStatus = RobotManager.robotStatus.value
            if (robotStatus == RobotStatus.Offline) {
                _practiceResult.postValue(Resource.Error(""))
                return
            }
            val mode = MessengerDefines.VideoCoursePracticeMode(practiseType)
            MessageManager.getSender().sendVideoCourseStart(
                targetId = PreferenceStore.deviceAccid,
                courseId = _courseDetail.value?.data?.courseId ?: "",
                unitId = _studyingLesson.value?.lessonId ?: "",
                partId = lessonUnit.unitId,
                mode = mode,
                callback = startLessonUnitCallback
            )
            _practiceResult.postValue(Resource.Loading())

            // A practiseType of 1 is reported as "class_practice"; every other value is reported
            // as "free_practice".
            val itemEvent = if (practiseType == 1) {
                "class_practice"
            } else {
                "free_practice"
            }
            val courseId = _courseDetail.value?.data?.courseId ?: ""
            val courseName = _courseDetail.value?.data?.courseName ?: ""
            val lessonName = _studyingLesson.value?.lessonName ?: ""
            AnalysisManager.trackEvent(
                AnalysisEventPool2.VideoCourseStartPracticeAction,
                AnalysisManager.contentTypeKey to itemEvent,
                AnalysisManager.isTurnAlt3Key to courseId,
                AnalysisManager.containerIdKey to courseName,
                AnalysisManager.englishModeTypeKey to (_studyingLesson.value?.lessonId ?: ""),
                AnalysisManager.chineseModeTypeKey to lessonName
            )
        }
    }

    /**
     * This mirrors onParticipateInCheckoutClick. A blank course id returns early, and a successful
     * response with data replaces courseDetail so that the unlocked lesson shows as open.
     */
    fun onUnlockLessonClick(lesson: VideoCourseLesson) {
        val courseId = _courseDetail.value?.data?.courseId ?: ""
        if (courseId.isBlank()) {
            return
        }
        val observable = VideoCourseRepo.unlockLesson(courseId, lesson.lessonId)
        _unlockLessonResult.addSource(observable) {
            _unlockLessonResult.value = it
            if (it is Resource.Success) {
                it.data?.let {
                    _courseDetail.value = Resource.Success(it)
                }
            }
        }

        val courseName = _courseDetail.value?.data?.courseName ?: ""
        // The event is tagged with the current studying lesson, not with the lesson passed in for
        // unlocking.
        val lessonId = _studyingLesson.value?.lessonId ?: ""
        var lessonName = _studyingLesson.value?.lessonName ?: ""
        AnalysisManager.trackEvent(
            AnalysisEventPool2.VideoCourseClockInAction,
            AnalysisManager.failedReasonKey to "end_clock_in",
            AnalysisManager.bookIdKey to "yes",
            AnalysisManager.isTurnAlt3Key to courseId,
            AnalysisManager.containerIdKey to courseName,
            AnalysisManager.englishModeTypeKey to lessonId,
            AnalysisManager.chineseModeTypeKey to lessonName
        )
    }

    /**
     * Changes the studying unit in place. Only the resource equal to videoResource stays selected,
     * position records the playback point so it can continue, and the resolution code is saved to
     * preferences for later units. The same object is then reposted so observers redraw.
     */
    fun selectVideoResource(position: Long, videoResource: PartVideoResource) {
        val lessonUnit = _studyingLessonUnit.value ?: return
        lessonUnit.videoResources.currentResource = videoResource
        for (v in lessonUnit.videoResources.videoResources) {
            v.isSelected = videoResource == v
        }
        lessonUnit.position = position

        PreferenceStore.coursePartVideoResolution = videoResource.resolutionCode
        _studyingLessonUnit.postValue(lessonUnit)
    }

    /**
     * Units that are already finished are skipped. A missing unit falls through to the blank-id
     * check and returns there, so a request is sent only when course, lesson and unit ids are all
     * present.
     */
    fun reportVideoCourseTaskFinished() {
        val lessonUnit = _studyingLessonUnit.value
        if (lessonUnit != null && lessonUnit.isFinished) {
            return
        }

        val courseId = _courseDetail.value?.data?.courseId ?: ""
        val lessonId = _studyingLesson.value?.lessonId ?: ""
        val unitId = lessonUnit?.unitId ?: ""
        if (courseId.isBlank() || lessonId.isBlank() || unitId.isBlank()) {
            return
        }
        // A MediatorLiveData only subscribes to its sources while it has an active observer. This
        // no-op forever-observer keeps the report request running even if no view is observing,
        // and it is removed on the first result.
        val dummy = Observer<Resource<Boolean>> { ignoreResult(it) }
        _taskFinishedResult.observeForever(dummy)
        val observable = VideoCourseRepo.reportTaskFinished(
            courseId, lessonId, unitId
        )
        _taskFinishedResult.addSource(observable) {
            _taskFinishedResult.removeObserver(dummy)
            // Only a true result counts. It marks the unit captured at call time as finished,
            // unlocks the unit after it, and reposts the studying lesson so the list shows both
            // changes.
            if (it.data == true) {
                var lesson = _studyingLesson.value
                if (lesson != null) {
                    lessonUnit?.apply {
                        isFinished = true
                        val nextLessonUnit = lesson.nextLessonUnitOf(this)
                        nextLessonUnit?.isLocked = false
                    }
                    _studyingLesson.postValue(lesson)
                }
            }
        }
    }

    /**
     * Formats the failure text with the checkout period in days, passed as a string.
     */
    private fun buildCheckoutFailedNotifications(rule: VideoCourseCheckoutRule): List<String> {
        val message = String.format(
            getContextString(
                application,
                R.string.checkout_report_card_checkout_failed
            ), rule.checkoutPeriodDays.toString()
        )
        return listOf(message)
    }

    private fun buildCheckoutSucceedNotifications(rule: VideoCourseCheckoutRule): List<String> {
        val message = String.format(
            getContextString(
                application,
                R.string.checkout_report_card_checkout_succeed
            ), rule.rewardCoins
        )
        return listOf(message)
    }

    /**
     * Returns two lines, a progress line and a fixed third notification. For example, with a
     * 21-day period, 5 checked days and 100 coins, the first line comes from the "failed" template
     * filled with 21, 5 and 100. With 21 checked days it comes from the "succeed" template filled
     * with 21 and 100.
     */
    private fun buildCheckingNotifications(rule: VideoCourseCheckoutRule): List<String> {
        val messages = mutableListOf<String>()

        val message = if (rule.checkedDays < rule.checkoutPeriodDays) {
            String.format(
                getContextString(
                    application,
                    R.string.checkout_report_card_checking_failed_notification_template
                ),
                rule.checkoutPeriodDays,
                rule.checkedDays,
                rule.rewardCoins
            )
        } else {
            String.format(
                rule.getAppString(
                    R.string.checkout_report_card_checking_succeed_notification_template
                ),
                rule.checkoutPeriodDays,
                rule.rewardCoins
            )
        }
        messages.add(message)

        val message1 = getContextString(
            application,
            R.string.checkout_report_card_checking_notification_3
        )
        messages.add(message1)

        return messages
    }

    /**
     * Picks a template from the remaining days. With a 7-day period and 3 checked days, tips2 is
     * filled with 7, 3, the coins and 3. Once checked days reach the period, tips1 is filled with
     * the checked days, the coins and the checked days again.
     */
    private fun buildCheckoutDialogContent(rule: VideoCourseCheckoutRule): String {
        return if (rule.checkoutPeriodDays > rule.checkedDays) {
            String.format(
                getContextString(
                    application,
                    R.string.checkout_dialog_start_tips2_temp
                ),
                rule.checkoutPeriodDays,
                rule.checkedDays,
                rule.rewardCoins,
                rule.checkedDays
            )
        } else {
            String.format(
                getContextString(
                    application,
                    R.string.checkout_dialog_start_tips1
                ),
                rule.checkedDays,
                rule.rewardCoins,
                rule.checkedDays
            )
        }
    }

    /**
     * Used only as the body of the placeholder observer in reportVideoCourseTaskFinished.
     */
    private fun ignoreResult(
        @Suppress(
            "UNUSED_PARAMETER"
        ) result: Resource<*>
    ) = Unit

    /**
     * Each call adds a new repository source to courseDetail. When a result arrives, a studying
     * lesson that is already set is swapped for the lesson with the same id in the refreshed
     * course, so later actions work on fresh data. If no lesson matches, the old lesson object is
     * kept.
     */
    fun fetchVideoCourseDetail(videoCourseId: String) {
        val observable = VideoCourseRepo.fetchVideoCourse(videoCourseId)
        _courseDetail.addSource(observable) { result ->
            _courseDetail.value = result
            _studyingLesson.value?.let { previous ->
                result.data?.let { refreshed ->
                    refreshed.courseLessons?.find { it.lessonId == previous.lessonId }
                }?.let {
                    // Replace the studying lesson with its copy from the refreshed course
                    _studyingLesson.postValue(it)
                }
            }
        }
    }
}
