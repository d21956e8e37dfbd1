/*
 * Wraps the video course GraphQL calls and turns their fragments into UI entities. Each public
 * request method creates a MutableLiveData and passes it to a response callback given to
 * ApiTaskExecutorManager.createExecutor. It then sends the query or mutation with updateData and
 * returns the LiveData at once, before any answer has arrived. Paged calls take their page size
 * and cursor from the caller's PageInfo through the first and after helpers. The to* functions map
 * CourseFragment, CourseListFragment and the unit and part fragments into VideoCourse,
 * VideoCourseLesson and LessonUnit. The object holds no state besides its constants.
 */
package ai.ling.luka.app.model.repo

import ai.ling.api.type.CourseLearningStatusEnum
import ai.ling.api.type.CourseSignInStatusEnum
import ai.ling.api.type.CourseSupportStatusEnum
import ai.ling.api.type.CourseUnitStatusEnum
import ai.ling.api.type.Sex
import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.model.entity.ui.ChildVideoCourseStudyInfo
import ai.ling.luka.app.model.entity.ui.FeedTemplateData
import ai.ling.luka.app.model.entity.ui.Gender
import ai.ling.luka.app.model.entity.ui.GoodsPrice
import ai.ling.luka.app.model.entity.ui.LessonUnit
import ai.ling.luka.app.model.entity.ui.MyVideoCourses
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.PartVideoResource
import ai.ling.luka.app.model.entity.ui.PartVideoResources
import ai.ling.luka.app.model.entity.ui.QuavoVex
import ai.ling.luka.app.model.entity.ui.VideoCourse
import ai.ling.luka.app.model.entity.ui.VideoCourseCheckoutRule
import ai.ling.luka.app.model.entity.ui.VideoCourseLesson
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.courses.BindCourseMutation
import app.courses.ChildCoursesCompletedQuery
import app.courses.ChildCoursesInProgressQuery
import app.courses.ChildCoursesQuery
import app.courses.CourseBindFamilyLoopsQuery
import app.courses.CourseDetailQuery
import app.courses.CoursesQuery
import app.courses.OpenCourseSignInMutation
import app.courses.RefreshChildCourseStatisticsQuery
import app.courses.ReportCourseEventMutation
import app.courses.ReportCourseStudyDurationMutation
import app.courses.UnlockCourseUnitMutation
import app.courses.VideoCourseHomepageQuery
import app.fragment.CourseFragment
import app.fragment.CourseListFragment
import app.fragment.CourseUnitPart
import app.fragment.CourseUnitsFragment
import app.fragment.SignInRuleFragment
import app.hometab.BlocksQuery
import com.apollographql.apollo.api.Input
import org.joda.time.DateTime

/**
 * Video courses: the course homepage, course lists, a course with its lessons, the child's own
 * courses and study time, unlocking, reports, check-in and attaching a course to a family.
 * Results arrive in the LiveData each call returns (the *Callback classes fill them).
 */
object VideoCourseRepo {

    /**
     * Returns the object itself, so VideoCourseRepo.instance and VideoCourseRepo name the same
     * singleton.
     */
    val instance: VideoCourseRepo
        get() = this

    /**
     * Chooses which of the three child course queries fetchCourses sends.
     */
    enum class CourseType {
        Studying, Finished, Both
    }

    /**
     * Page size used whenever the caller's PageInfo has no positive pageSize.
     */
    private const val PAGE_SIZE = 20

    /**
     * The requested page size. A pageSize of 10 gives 10, while 0 or a negative value falls back
     * to PAGE_SIZE, 20.
     */
    private fun PageInfo.first() = Input.fromNullable(if (pageSize > 0) pageSize else PAGE_SIZE)

    /**
     * The cursor to page after. A blank endCursor, such as "" or "  ", becomes null, so the first
     * page is asked for without a cursor.
     */
    private fun PageInfo.after() = Input.fromNullable(endCursor.ifBlank { null })

    /**
     * Pages through the course homepage feed templates.
     */
    fun getFeedTemplates(pageInfo: PageInfo): LiveData<Resource<List<FeedTemplateData>>> {
        val result = MutableLiveData<Resource<List<FeedTemplateData>>>()
        // A blank cursor marks the first page. The flag goes both to the callback and to the query
        // as its third argument.
        val isFirstLoad = pageInfo.endCursor.isBlank()
        // createExecutor can return null. The safe call then sends nothing, and the returned
        // LiveData never gets a value.
        ApiTaskExecutorManager.createExecutor(responseBlk = FetchVideoCourseFeedCallback(isFirstLoad, result, pageInfo))
            ?.updateData(VideoCourseHomepageQuery(pageInfo.first(), pageInfo.after(), isFirstLoad))
        return result
    }

    fun getVideoCourses(pageInfo: PageInfo): LiveData<Resource<List<VideoCourse>>> {
        val result = MutableLiveData<Resource<List<VideoCourse>>>()
        ApiTaskExecutorManager.createExecutor(responseBlk = FetchVideoCoursesFromApiCallback(result, pageInfo))
            ?.updateData(CoursesQuery(pageInfo.first(), pageInfo.after()))
        return result
    }

    /**
     * The courses of one block container of the course homepage (its id is the list's key).
     */
    fun getContainerVideoCourses(containerId: String, pageInfo: PageInfo): LiveData<Resource<List<VideoCourse>>> {
        val result = MutableLiveData<Resource<List<VideoCourse>>>()
        // Both trailing BlocksQuery inputs are left absent. Only the container id, page size and
        // cursor are sent.
        ApiTaskExecutorManager.createExecutor(responseBlk = FetchVideoCoursesFromFeedCallback(result, pageInfo))
            ?.updateData(BlocksQuery(containerId, pageInfo.first(), pageInfo.after(), Input.absent(), Input.absent()))
        return result
    }

    fun fetchVideoCourse(courseId: String): LiveData<Resource<VideoCourse>> {
        val result = MutableLiveData<Resource<VideoCourse>>()
        ApiTaskExecutorManager.createExecutor(responseBlk = FetchVideoCourseDetailCallback(result))
            ?.updateData(CourseDetailQuery(courseId))
        return result
    }

    /**
     * Both sends ChildCoursesQuery with a page size but no cursor, so it always reads from the
     * start. Studying and Finished are cursor-paged through pageInfo.after().
     */
    fun fetchCourses(type: CourseType, pageInfo: PageInfo): LiveData<Resource<MyVideoCourses>> {
        val result = MutableLiveData<Resource<MyVideoCourses>>()
        when (type) {
            CourseType.Both -> ApiTaskExecutorManager.createExecutor(responseBlk = FetchMyVideoCoursesQueryCallback(result, pageInfo))
                ?.updateData(ChildCoursesQuery(pageInfo.first()))
            CourseType.Studying -> ApiTaskExecutorManager.createExecutor(responseBlk = FetchMyVideoCoursesInProgressCallback(result, pageInfo))
                ?.updateData(ChildCoursesInProgressQuery(pageInfo.first(), pageInfo.after()))
            CourseType.Finished -> ApiTaskExecutorManager.createExecutor(responseBlk = FetchMyVideoCoursesCompletedCallback(result, pageInfo))
                ?.updateData(ChildCoursesCompletedQuery(pageInfo.first(), pageInfo.after()))
        }
        return result
    }

    /**
     * Requests the child's refreshed course statistics.
     */
    fun fetchChildStudyInfo(): LiveData<Resource<ChildVideoCourseStudyInfo>> {
        val result = MutableLiveData<Resource<ChildVideoCourseStudyInfo>>()
        ApiTaskExecutorManager.createExecutor(responseBlk = FetchChildStudyInfoCallback(result))
            ?.updateData(RefreshChildCourseStatisticsQuery())
        return result
    }

    /**
     * The callback receives a VideoCourse, so the answer to an unlock is a course rather than a
     * flag.
     */
    fun unlockLesson(courseId: String, lessonId: String): LiveData<Resource<VideoCourse>> {
        val result = MutableLiveData<Resource<VideoCourse>>()
        ApiTaskExecutorManager.createExecutor(responseBlk = UnlockCourseLessonCallback(result))
            ?.updateData(UnlockCourseUnitMutation(courseId, lessonId))
        return result
    }

    /**
     * durationInSec is passed unchanged to the mutation, with no check on range or sign.
     */
    fun reportDuration(courseId: String, lessonId: String, durationInSec: Int): LiveData<Resource<Boolean>> {
        val result = MutableLiveData<Resource<Boolean>>()
        ApiTaskExecutorManager.createExecutor(responseBlk = ReportCourseStudyDurationCallback(result))
            ?.updateData(ReportCourseStudyDurationMutation(courseId, lessonId, durationInSec))
        return result
    }

    fun reportTaskFinished(courseId: String, lessonId: String, unitId: String): LiveData<Resource<Boolean>> {
        val result = MutableLiveData<Resource<Boolean>>()
        ApiTaskExecutorManager.createExecutor(responseBlk = ReportCourseTaskEventCallback(result))
            ?.updateData(ReportCourseEventMutation(courseId, lessonId, unitId))
        return result
    }

    /**
     * Opens check-in for the course. As with unlocking, the result type is a VideoCourse.
     */
    fun participateCheckout(courseId: String): LiveData<Resource<VideoCourse>> {
        val result = MutableLiveData<Resource<VideoCourse>>()
        ApiTaskExecutorManager.createExecutor(responseBlk = ParticipateInVideoCourseCheckoutCallback(result))
            ?.updateData(OpenCourseSignInMutation(courseId))
        return result
    }

    /**
     * The user's families, each telling whether it can take the course or has it already.
     */
    fun fetchFamilyLoops(videoCourseId: String): LiveData<Resource<List<QuavoVex>>> {
        val result = MutableLiveData<Resource<List<QuavoVex>>>()
        ApiTaskExecutorManager.createExecutor(responseBlk = FetchAttachVideoCourseFamiliesCallback(result))
            ?.updateData(CourseBindFamilyLoopsQuery(videoCourseId))
        return result
    }

    /**
     * [familyId] is the family's child id, as fetchFamilyLoops builds the families.
     */
    fun attachVideoCourse(videoCourseId: String, familyId: String): LiveData<Resource<Boolean>> {
        val result = MutableLiveData<Resource<Boolean>>()
        // BindCourseMutation takes the family id first and the course id second, the reverse of
        // this method's parameter order.
        ApiTaskExecutorManager.createExecutor(responseBlk = AttachVideoCourseToFamilyCallback(result))
            ?.updateData(BindCourseMutation(familyId, videoCourseId))
        return result
    }

    /**
     * Any value other than MALE or FEMALE, null included, maps to Gender.None.
     */
    fun mapSex(sex: Sex?): Gender = when (sex) {
        Sex.MALE -> Gender.Male
        Sex.FEMALE -> Gender.Female
        else -> Gender.None
    }

    /**
     * A null node list gives an empty list. Each node is mapped by FeedTemplateMapper from its
     * feed template fragment.
     */
    fun toFeedTemplates(nodes: List<VideoCourseHomepageQuery.Node>?): List<FeedTemplateData> =
        nodes?.map { FeedTemplateMapper.toFeedTemplateData(it.fragments().feedTemplateFragment()) }.orEmpty()

    /**
     * A course with its lessons, price and check-in rule.
     */
    fun toVideoCourse(fragment: CourseFragment): VideoCourse =
        VideoCourse(fragment.id(), fragment.name()).apply {
            // A missing cover URL or introduction becomes an empty string instead of null.
            courseCover = fragment.coverUrl()?.toString().orEmpty()
            courseDes = fragment.introduction().orEmpty()
            totalLessonNum = fragment.unitTotal()
            completedLessonNum = fragment.unitCompletedTotal()
            // Always two prices, coins first and cash second. A missing original or actual amount
            // becomes 0.0.
            prices = listOf(
                GoodsPrice(fragment.originalCoins() ?: 0.0, fragment.actualCoins() ?: 0.0, GoodsPrice.Type.LukaCoin),
                GoodsPrice(fragment.originalCash() ?: 0.0, fragment.actualCash() ?: 0.0, GoodsPrice.Type.Currency)
            )
            isPaid = fragment.isPaid()
            isAttachedToFamily = fragment.isBindCourse()
            routeUrl = fragment.link()?.toString().orEmpty()
            // With no sign-in rule, checkoutRule stays null and isTodayLessonCompleted is false.
            val rule = fragment.signInRule()?.fragments()?.signInRuleFragment()
            checkoutRule = rule?.let { toCheckoutRule(it) }
            isTodayLessonCompleted = rule?.isTodaySignIn() ?: false
            // Lessons are appended in the order the server lists the course units.
            courseLessons.addAll(fragment.courseUnits().map { toLesson(it.fragments().courseUnitsFragment()) })
            // The status comes from the counts, not from a server status. 0 of 10 gives
            // NotStarted, 10 of 10 gives Finished and 3 of 10 gives Studying. With 0 of 0 the
            // first branch wins, so the result is NotStarted.
            studyStatus = when {
                completedLessonNum == 0 -> VideoCourse.StudyStatus.NotStarted
                completedLessonNum >= totalLessonNum -> VideoCourse.StudyStatus.Finished
                else -> VideoCourse.StudyStatus.Studying
            }
        }

    /**
     * A course of a list: its progress and whether app and device support it.
     */
    fun toVideoCourse(fragment: CourseListFragment): VideoCourse =
        VideoCourse(fragment.id(), fragment.name()).apply {
            courseCover = fragment.coverUrl()?.toString().orEmpty()
            totalLessonNum = fragment.unitTotal()
            completedLessonNum = fragment.unitCompletedTotal()
            isAttachedToFamily = fragment.bindCourse()
            // The app support flag is set only for VERSION_NOT_SUPPORTED. The robot status sets at
            // most one of the two device flags, SKU_NOT_SUPPORTED or VERSION_NOT_SUPPORTED.
            isAppVersionNotSupport = fragment.appSupportStatus() == CourseSupportStatusEnum.VERSION_NOT_SUPPORTED
            isDeviceNotSupport = fragment.robotSupportStatus() == CourseSupportStatusEnum.SKU_NOT_SUPPORTED
            isDeviceVersionNotSupport = fragment.robotSupportStatus() == CourseSupportStatusEnum.VERSION_NOT_SUPPORTED
            // A list course's check-in rule carries only its status. Dates, period, days and
            // reward are left unset, unlike toCheckoutRule.
            checkoutRule = fragment.signInRule()?.let { VideoCourseCheckoutRule(toCheckoutStatus(it.status())) }
            isTodayLessonCompleted = fragment.signInRule()?.todaySignIn() ?: false
            // Unlike the detail mapping, list status follows the server's learning status. Any
            // value other than IN_PROGRESS or COMPLETED, null included, gives NotStarted.
            studyStatus = when (fragment.status()) {
                CourseLearningStatusEnum.IN_PROGRESS -> VideoCourse.StudyStatus.Studying
                CourseLearningStatusEnum.COMPLETED -> VideoCourse.StudyStatus.Finished
                else -> VideoCourse.StudyStatus.NotStarted
            }
        }

    /**
     * Delegates to the CourseListFragment overload of toVideoCourse.
     */
    fun toListVideoCourse(fragment: CourseListFragment): VideoCourse = toVideoCourse(fragment)

    /**
     * A null or unlisted sign-in status counts as not having joined the check-in.
     */
    private fun toCheckoutStatus(status: CourseSignInStatusEnum?) = when (status) {
        CourseSignInStatusEnum.IN_PROGRESS -> VideoCourseCheckoutRule.CheckoutStatus.Doing
        CourseSignInStatusEnum.COMPLETED -> VideoCourseCheckoutRule.CheckoutStatus.Succeed
        CourseSignInStatusEnum.FAILED -> VideoCourseCheckoutRule.CheckoutStatus.Failed
        else -> VideoCourseCheckoutRule.CheckoutStatus.NotParticipate
    }

    /**
     * Builds the full check-in rule used by the detail mapping.
     */
    private fun toCheckoutRule(rule: SignInRuleFragment) = VideoCourseCheckoutRule(toCheckoutStatus(rule.status())).apply {
        // Dates are parsed with Joda DateTime.parse. A missing date stays null, and a string Joda
        // cannot parse throws.
        startDate = rule.startDate()?.let { DateTime.parse(it) }
        endDate = rule.endDate()?.let { DateTime.parse(it) }
        // A missing period, day count or reward becomes 0. The reward is converted with toInt().
        checkoutPeriodDays = rule.period() ?: 0
        checkedDays = rule.days() ?: 0
        rewardCoins = rule.rewardCoins()?.toInt() ?: 0
    }

    /**
     * Maps a course unit into a lesson together with its parts.
     */
    private fun toLesson(unit: CourseUnitsFragment) = VideoCourseLesson(unit.id(), unit.name()).apply {
        imageUrl = unit.coverUrl()?.toString().orEmpty()
        score = unit.starScore()?.toFloat() ?: 0F
        // LEARNED gives Done and UNLOCKED gives Upcoming. Every other status, null included, gives
        // Unlock.
        status = when (unit.status()) {
            CourseUnitStatusEnum.LEARNED -> VideoCourseLesson.Status.Done
            CourseUnitStatusEnum.UNLOCKED -> VideoCourseLesson.Status.Upcoming
            else -> VideoCourseLesson.Status.Unlock
        }
        // A unit with no parts gets no lesson units.
        lessonUnits.addAll(unit.parts().orEmpty().map { toLessonUnit(it.fragments().courseUnitPartFragment()) })
    }

    private fun toLessonUnit(part: CourseUnitPart): LessonUnit = LessonUnit(part.id(), part.name()).apply {
        // LEARNED marks a part finished and NOT_LEARNED marks it locked. Any other status leaves
        // both false.
        isFinished = part.status() == CourseUnitStatusEnum.LEARNED
        isLocked = part.status() == CourseUnitStatusEnum.NOT_LEARNED
        // The GraphQL subtype of the part decides the item type and which fields are filled. An
        // unmatched subtype gets UNKNOWN and only the common fields.
        when (part) {
            is CourseUnitPart.AsPartParentReading -> {
                itemType = LessonUnit.LessonUnitType.PARENT_READING
                readingContent = part.content()
            }
            is CourseUnitPart.AsPartCourseUnitReport -> {
                itemType = LessonUnit.LessonUnitType.LESSON_UNIT_REPORT
                score = part.starScore()?.toFloat() ?: 0F
                lessonUnitReportUrl = part.reportUrl()?.toString().orEmpty()
            }
            is CourseUnitPart.AsPartVideo -> {
                itemType = LessonUnit.LessonUnitType.VIDEO
                canProgressBarDrag = part.isProgressBarDrag()
                // One PartVideoResource per definition, in server order. A missing URL becomes an
                // empty string.
                val resources = part.videoResources().orEmpty().map {
                    it.fragments().videoResourceFragment().let { video ->
                        PartVideoResource(video.definitionName(), video.definitionCode(), video.url()?.toString().orEmpty())
                    }
                }.toMutableList()
                // The first definition becomes the current one. With no definitions, a single
                // resource is built from videoUrl alone, and the resource list stays empty.
                val current = resources.firstOrNull() ?: PartVideoResource(url = part.videoUrl()?.toString().orEmpty())
                current.isSelected = true
                videoResources = PartVideoResources(current, null, resources)
            }
            is CourseUnitPart.AsPartAudio -> {
                itemType = LessonUnit.LessonUnitType.AUDIO
                canProgressBarDrag = part.isProgressBarDrag()
                audioUrl = part.audioUrl().toString()
            }
            is CourseUnitPart.AsPartInteractionTraining -> {
                itemType = LessonUnit.LessonUnitType.INTERACTION_TRAINING
                score = part.starScore()?.toFloat() ?: 0F
                readingContent = part.content()
                audioUrl = part.audioUrl().toString()
            }
            is CourseUnitPart.AsPartParentZone -> {
                itemType = LessonUnit.LessonUnitType.PARENT_AREA
                popularity = part.popularityValue()
            }
            else -> itemType = LessonUnit.LessonUnitType.UNKNOWN
        }
    }
}
