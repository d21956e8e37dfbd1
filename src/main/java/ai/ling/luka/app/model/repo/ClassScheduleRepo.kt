/*
 * A singleton repository for class schedules that sends Apollo GraphQL queries and mutations
 * through ApiTaskExecutorManager and turns their fragments into UI entities. The device's own
 * schedule is cached in one MutableLiveData per device id. Mutations post Loading, send a sync
 * message to PreferenceStore.deviceAccid on success, then store the rebuilt schedule through
 * updateCache. The official-schedule queries leave that cache alone: each refreshes a caller-owned
 * PageInfo and reports through ResponseEventPoster with its own EventType, sending null data plus
 * the error on failure. Loading posts and the liveData getter use the entry keyed by
 * PreferenceStore.robotId, while results go to the deviceId passed in.
 */
package ai.ling.luka.app.model.repo

import app.convert.ResourceStatusMapper
import app.classschedule.CreateClassScheduleMutation
import app.classschedule.DeleteClassScheduleMutation
import app.classschedule.FetchClassScheduleQuery
import app.classschedule.FetchMoreClassScheduleCoursesQuery
import app.classschedule.OfficialClassScheduleDetailQuery
import app.classschedule.OfficialClassSchedulesQuery
import app.classschedule.SetAsCurrentClassScheduleMutation
import app.classschedule.UpdateClassScheduleMutation
import app.fragment.ClassScheduleFragment
import ai.ling.api.type.ClassScheduleResourceEnum
import ai.ling.api.type.ClassScheduleStatusEnum
import ai.ling.api.type.ClassScheduleContentInput
import ai.ling.api.type.WeekEnum
import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.ui.ClassSchedule
import ai.ling.luka.app.model.entity.ui.ClassScheduleCourse
import ai.ling.luka.app.model.entity.ui.ClassScheduleStatus
import ai.ling.luka.app.model.entity.ui.OfficialClassSchedule
import ai.ling.luka.app.model.entity.ui.PageInfo
import ai.ling.luka.app.model.entity.ui.StoryAlbum
import ai.ling.luka.app.model.entity.ui.refreshWith
import ai.ling.messenger.MessageManager
import ai.ling.messenger.sendClassScheduleSync
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.api.Input
import app.settings.PreferenceStore
import app.convert.PageInfoMapper
import org.joda.time.DateTime

object ClassScheduleRepo {
    /**
     * Returns the object itself, so `ClassScheduleRepo.instance` and `ClassScheduleRepo` reach the
     * same state.
     */
    val instance: ClassScheduleRepo
        get() = this


    // 每个设备一个缓存数据
    private val scheduleLiveDataByDevice =
        mutableMapOf<String, MutableLiveData<Resource<ClassSchedule>>>()

    /**
     * Builds the mutation input from the schedule's courses and skips any course whose courseId is
     * blank. Every input is sent as an ALBUM resource. For example, three courses where one has a
     * blank id produce two inputs, each with its formatted start and end times and its WeekEnum
     * day.
     */
    private fun ClassSchedule.availableInputCourses(): List<ClassScheduleContentInput> {
        return courses
            .filter { course -> course.courseId.isNotBlank() }
            .map { course ->
                ClassScheduleContentInput.builder()
                    .courseId(course.courseId)
                    .startTime(course.formattedStartTime)
                    .endTime(course.formattedEndTime)
                    .week(course.weekIntToWeekEnum())
                    .resourceType(ClassScheduleResourceEnum.ALBUM)
                    .build()
            }
            .toMutableList()
    }

    /**
     * Despite the name, this returns a DateTime, not an Int: the current instant moved to the
     * matching Joda ISO weekday (1 = Monday … 7 = Sunday) of the current week, keeping the current
     * time of day. SUN and any enum value not listed fall to 7. For example, WED gives this week's
     * Wednesday.
     */
    private fun WeekEnum.toIntWeekDay(): DateTime {
        return when (this) {
            WeekEnum.MON -> DateTime.now().withDayOfWeek(1)
            WeekEnum.TUE -> DateTime.now().withDayOfWeek(2)
            WeekEnum.WED -> DateTime.now().withDayOfWeek(3)
            WeekEnum.THU -> DateTime.now().withDayOfWeek(4)
            WeekEnum.FRI -> DateTime.now().withDayOfWeek(5)
            WeekEnum.SAT -> DateTime.now().withDayOfWeek(6)
            else -> DateTime.now().withDayOfWeek(7)
        }
    }

    /**
     * Inverse of toIntWeekDay, reading the Joda dayOfWeek of courseDayOfWeek. For example, 3 maps
     * to WED. 7, and any value outside 1–6, maps to SUN, so a round trip through both functions
     * keeps the weekday.
     */
    private fun ClassScheduleCourse.weekIntToWeekEnum(): WeekEnum {
        return when (courseDayOfWeek.dayOfWeek) {
            1 -> WeekEnum.MON
            2 -> WeekEnum.TUE
            3 -> WeekEnum.WED
            4 -> WeekEnum.THU
            5 -> WeekEnum.FRI
            6 -> WeekEnum.SAT
            else -> WeekEnum.SUN
        }
    }

    /**
     * The entry is keyed by the current PreferenceStore.robotId, not by a parameter. A new, empty
     * LiveData is created on first access, and its value stays null until something is posted.
     */
    private fun getOrCreateLiveData(): MutableLiveData<Resource<ClassSchedule>> {
        return scheduleLiveDataByDevice.getOrPut(
            PreferenceStore.robotId,
            { MutableLiveData() }
        )
    }

    /**
     * Only AVAILABLE and KAISHU_VIP_EXPIRE have their own mapping. Every other server status,
     * including unknown enum values, becomes ALBUM_OFF_SHELF.
     */
    private fun toClassScheduleStatus(status: ClassScheduleStatusEnum): ClassScheduleStatus {
        return when (status) {
            ClassScheduleStatusEnum.AVAILABLE -> ClassScheduleStatus.AVAILABLE
            ClassScheduleStatusEnum.KAISHU_VIP_EXPIRE -> ClassScheduleStatus.KAI_SHU_VIP_EXPIRE
            else -> ClassScheduleStatus.ALBUM_OFF_SHELF
        }
    }

    fun createClassSchedule(deviceId: String, classSchedule: ClassSchedule) {
        // Loading is posted before the request so observers can show progress. The callback
        // ignores the error argument, so a failed request leaves this Loading value in place.
        getOrCreateLiveData().postValue(Resource.Loading())
        // createExecutor may return null, and the safe call then skips fetchData, so no request is
        // sent.
        ApiTaskExecutorManager.createExecutor { data: CreateClassScheduleMutation.Data?, _, _ ->
            data?.createClassSchedule()?.fragments()?.classScheduleFragment()?.let {
                // The device is told to sync before the cache is updated. No callback is passed,
                // so the sync result is not observed.
                MessageManager.sender.sendClassScheduleSync(
                    targetId = PreferenceStore.deviceAccid,
                    callback = null
                )
                // The result goes to the entry for the deviceId argument, which is the same
                // LiveData that got Loading only when deviceId equals PreferenceStore.robotId.
                updateCache(deviceId, fromFragment(it))
            }
        }?.fetchData(
            CreateClassScheduleMutation(
                classSchedule.availableInputCourses(),
                deviceId
            )
        )
    }

    fun deleteCourseFromClassSchedule(classScheduleId: String, courseId: String) {
        // The cache key is read once, when the call is made, so a change of robotId before the
        // response arrives does not redirect the update. Unlike create and update, no Loading is
        // posted here.
        val deviceId = PreferenceStore.robotId
        ApiTaskExecutorManager.createExecutor { data: DeleteClassScheduleMutation.Data?, _, _ ->
            data?.deleteClassScheduleContent()?.fragments()?.classScheduleFragment()?.let {
                MessageManager.sender.sendClassScheduleSync(
                    targetId = PreferenceStore.deviceAccid,
                    callback = null
                )
                updateCache(deviceId, fromFragment(it))
            }
        }?.fetchData(
            DeleteClassScheduleMutation(
                classScheduleId,
                courseId,
                ClassScheduleResourceEnum.ALBUM
            )
        )
    }

    /**
     * The network is skipped when forceUpdate is false and this device already holds a value. For
     * example, the first non-forced call with no entry fetches, and a second non-forced call only
     * replays the cached value.
     */
    fun fetchClassSchedule(deviceId: String, forceUpdate: Boolean) {
        if (forceUpdate || scheduleLiveDataByDevice[deviceId]?.value == null) {
            // This Loading goes to the robotId entry, while the cache check above and updateCache
            // use deviceId.
            getOrCreateLiveData().postValue(Resource.Loading())
            ApiTaskExecutorManager.createExecutor { data: FetchClassScheduleQuery.Data?, error, _ ->
                if (error == null) {
                    // When the response has no schedule, a ClassSchedule with an empty id is
                    // cached instead. The entry then has a value, so later non-forced calls do not
                    // refetch. On error nothing is posted.
                    val schedule = ClassSchedule(id = "")
                    val newSchedule = data
                        ?.classSchedule()
                        ?.fragments()
                        ?.classScheduleFragment()
                        ?.let { fromFragment(it) } ?: schedule
                    updateCache(deviceId, newSchedule)
                }
            }?.updateData(FetchClassScheduleQuery(deviceId))
        } else {
            // Re-posting the current value makes LiveData dispatch it again, so observers get a
            // fresh callback without a request.
            scheduleLiveDataByDevice[deviceId]?.let { it.postValue(it.value) }
        }
    }

    fun fetchClassScheduleDetail(classScheduleId: String, pageInfo: PageInfo) {
        // The result is posted as a Pair of (resources totalCount, OfficialClassSchedule?) under
        // FETCH_CLASS_SCHEDULE_DETAIL. If error and data are both null, nothing is posted at all.
        ApiTaskExecutorManager.createExecutor { data: OfficialClassScheduleDetailQuery.QueryData?, error, _ ->
            if (error == null) {
                val detail = data
                    ?.officialClassSchedule()
                // The caller's PageInfo is updated in place before the entity is built, so later
                // paging calls read the new cursor.
                detail?.resources()?.pageInfo()?.fragments()?.pageInfoFragment()?.let {
                    pageInfo.refreshWith(PageInfoMapper.toPageInfo(it))
                }

                // When data exists but officialClassSchedule is null, the posted pair is (0,
                // null).
                if (data != null) {
                    val official = detail?.let { officialClassSchedule ->
                        val albums = officialClassSchedule.resources()?.nodes()?.mapNotNull { node ->
                            val resource = node.resource()
                            // mapNotNull drops every node whose resource is not an album, so
                            // albums may be shorter than the page of nodes.
                            if (resource is OfficialClassScheduleDetailQuery.AlbumResourceDetail) {
                                StoryAlbum(albumId = resource.id()).apply {
                                    coverUrl = resource.coverUrl()?.toString() ?: ""
                                    name = resource.title()
                                }
                            } else {
                                null
                            }
                        }.orEmpty()

                        OfficialClassSchedule(
                            id = officialClassSchedule.id(),
                            name = officialClassSchedule.name(),
                            albums = albums
                        ).apply {
                            ageTags =
                                officialClassSchedule.ageTags()?.map { ageTag -> ageTag.fragments().tagFragment() }
                                    ?.map { tagFragment -> tagFragment.value() } ?: listOf()

                            categoryTags =
                                officialClassSchedule.categoryTag()
                                    ?.map { categoryTag -> categoryTag.fragments().tagFragment().value() }
                                    ?: listOf()

                            editorRecommend = officialClassSchedule.recommendation() ?: ""

                            // The cast requires every course resource to be an AlbumResource; any
                            // other type throws ClassCastException inside this callback. The
                            // weekday is kept in courseDayOfWeek, and only the time of day of
                            // startTime and endTime carries meaning, for example "08:30:00" parsed
                            // after the fixed date.
                            courses.addAll(
                                officialClassSchedule.courses()?.map { course ->
                                    val albumCourse = (course.resource() as OfficialClassScheduleDetailQuery.AlbumResource)
                                    // the date part is a fixed placeholder
                                    ClassScheduleCourse(
                                        courseId = albumCourse.id(),
                                        courseName = albumCourse.name(),
                                        courseDayOfWeek = course.week().toIntWeekDay(),
                                        startTime = DateTime.parse("2020-08-13T" + course.startTime()),
                                        endTime = DateTime.parse("2020-08-13T" + course.endTime()),
                                        isKsMemberRes = albumCourse.isKsMemberRes
                                    ).apply {
                                        shelfStatus =
                                            ResourceStatusMapper.toResourceStatus(albumCourse.status())
                                    }
                                }.orEmpty()
                            )
                        }
                    }

                    // A missing resources block counts as 0 in the posted pair.
                    val total =
                        detail?.resources()?.totalCount() ?: 0

                    ResponseEventPoster.postResult(total to official, EventType.FETCH_CLASS_SCHEDULE_DETAIL, null)
                }
            } else {
                ResponseEventPoster.postResult(
                    responseData = null,
                    eventType = EventType.FETCH_CLASS_SCHEDULE_DETAIL,
                    error = error
                )
            }
        }?.updateData(OfficialClassScheduleDetailQuery(classScheduleId))
    }

    fun fetchMoreClassScheduleCourses(
        classScheduleId: String,
        classScheduleCoursePageInfo: PageInfo
    ) {
        // Requests the page of 20 that follows the cursor held by classScheduleCoursePageInfo when
        // this call is made. The last two inputs are sent as the fixed values 0 and "".
        ApiTaskExecutorManager.createExecutor { data: FetchMoreClassScheduleCoursesQuery.Data?, error, _ ->
            if (error == null) {
                data
                    ?.officialClassSchedule()
                    ?.resources()
                    ?.pageInfo()
                    ?.fragments()
                    ?.pageInfoFragment()
                    ?.let {
                        // Refreshing the cursor here lets the next call continue after this page.
                        // For example, two calls in a row each ask for the 20 items after the
                        // cursor left by the previous response.
                        classScheduleCoursePageInfo.refreshWith(PageInfoMapper.toPageInfo(it))
                    }

                // If officialClassSchedule is null, no event is posted even though there was no
                // error. Non-album nodes are dropped, so the posted list can hold fewer than 20
                // albums.
                data?.officialClassSchedule()?.let { officialClassSchedule ->
                    val result = officialClassSchedule.resources()?.nodes()?.mapNotNull { node ->
                        val resource = node.resource()
                        if (resource is FetchMoreClassScheduleCoursesQuery.AlbumFragment) {
                            StoryAlbum(albumId = resource.id()).apply {
                                coverUrl = resource.coverUrl()?.toString() ?: ""
                                this.name = resource.title()
                            }
                        } else {
                            null
                        }
                    }.orEmpty()

                    ResponseEventPoster.postResult(
                        result,
                        EventType.FETCH_MORE_CLASS_SCHEDULE_COURSES,
                        null
                    )
                }
            } else {
                ResponseEventPoster.postResult(
                    responseData = null,
                    eventType = EventType.FETCH_MORE_CLASS_SCHEDULE_COURSES,
                    error = error
                )
            }
        }?.updateData(
                FetchMoreClassScheduleCoursesQuery(
                    classScheduleId,
                    Input.fromNullable(20),
                    Input.fromNullable(classScheduleCoursePageInfo.endCursor),
                    Input.fromNullable(0),
                    Input.fromNullable("")
                )
            )
    }

    fun fetchOfficialClassSchedules(pageInfo: PageInfo) {
        // Builds list entries with empty albums and only the cover, name and tags. The full album
        // list comes from fetchClassScheduleDetail.
        ApiTaskExecutorManager.createExecutor { data: OfficialClassSchedulesQuery.Data?, error, _ ->
            if (error == null) {
                data?.officialClassSchedules()?.pageInfo()?.fragments()?.pageInfoFragment()?.let {
                    pageInfo.refreshWith(PageInfoMapper.toPageInfo(it))
                }
                if (data != null) {
                    ResponseEventPoster.postResult(
                        responseData = data.officialClassSchedules()?.nodes()?.map {
                            OfficialClassSchedule(
                                id = it.id(),
                                name = it.name(),
                                albums = emptyList()
                            ).apply {
                                classScheduleCover = it.coverUrl()?.toString() ?: ""
                                // Missing tag lists become empty lists rather than null, so the UI
                                // can iterate them directly.
                                ageTags = it
                                    .ageTags()
                                    ?.map { ageTag -> ageTag.fragments().tagFragment() }
                                    ?.map { tagFragment -> tagFragment.value() }
                                    ?: emptyList()
                                categoryTags = it
                                    .categoryTag()
                                    ?.map { categoryTag -> categoryTag.fragments.tagFragment().value() }
                                    ?: emptyList()
                            }
                        },
                        eventType = EventType.GET_OFFICIAL_CLASS_SCHEDULE,
                        error = null
                    )
                }
            } else {
                ResponseEventPoster.postResult(
                    responseData = null,
                    eventType = EventType.GET_OFFICIAL_CLASS_SCHEDULE,
                    error = error
                )
            }
        }?.updateData(
            OfficialClassSchedulesQuery(
                Input.fromNullable(20),
                Input.fromNullable(pageInfo.endCursor),
                Input.fromNullable(0),
                Input.fromNullable("")
            )
        )
    }

    /**
     * Each read resolves the entry for the current robotId, so after a robot switch a fresh read
     * returns a different LiveData than earlier observers hold.
     */
    val liveData: LiveData<Resource<ClassSchedule>>
        get() = getOrCreateLiveData()

    /**
     * Used by every mutation callback and by fetchClassSchedule. Each course resource is cast to
     * AsAlbum, and a non-album resource throws ClassCastException. A missing cover URL becomes "".
     */
    fun fromFragment(classScheduleFragment: ClassScheduleFragment): ClassSchedule {
        return ClassSchedule(classScheduleFragment.id()).apply {
            name = classScheduleFragment.name()
            status = toClassScheduleStatus(classScheduleFragment.status())
            // courses is added to rather than replaced; the ClassSchedule here is new, so it holds
            // only the fragment's courses.
            courses.addAll(
                classScheduleFragment.courses()?.map {
                    val course = (it.resource() as ClassScheduleFragment.AsAlbum)
                    // the date part is a fixed placeholder
                    ClassScheduleCourse(
                        courseId = course.id(),
                        courseName = course.name(),
                        courseDayOfWeek = it.week().toIntWeekDay(),
                        startTime =
                        DateTime.parse("2020-07-03T" + it.startTime()),
                        endTime =
                        DateTime.parse("2020-07-03T" + it.endTime()),
                        isKsMemberRes = course.isKsMember
                    ).apply {
                        courseCoverImage = course.coverUrl()?.toString() ?: ""
                        shelfStatus = ResourceStatusMapper.toResourceStatus(course.status())
                    }
                }.orEmpty()
            )
        }
    }

    /**
     * Posting into the existing LiveData keeps current observers attached. A new LiveData is
     * stored only for a device seen for the first time. postValue sets the value later on the main
     * thread, so reading `value` right after this call can still return the old schedule.
     */
    fun updateCache(deviceId: String, newClassSchedule: ClassSchedule) {
        if (scheduleLiveDataByDevice.containsKey(deviceId)) {
            scheduleLiveDataByDevice[deviceId]?.postValue(
                Resource.Success(
                    newClassSchedule
                )
            )
        } else {
            val data = MutableLiveData<Resource<ClassSchedule>>()
            data.postValue(Resource.Success(newClassSchedule))
            scheduleLiveDataByDevice[deviceId] = data
        }
    }

    /**
     * The event carries a Boolean that is true whenever error is null, even if the response had no
     * schedule fragment. The cache is updated before the event is posted. No device sync message
     * is sent here, unlike in create, delete and update.
     */
    fun setAsCurrentClassSchedule(
        deviceId: String,
        officialClassSchedule: OfficialClassSchedule
    ) {
        ApiTaskExecutorManager.createExecutor { data: SetAsCurrentClassScheduleMutation.Data?, error, _ ->
            data
                ?.importClassSchedule()
                ?.fragments()
                ?.classScheduleFragment()
                ?.let {
                    updateCache(deviceId, fromFragment(it))
                }
            ResponseEventPoster.postResult(
                error == null,
                EventType.SET_CURRENT_CLASS_SCHEDULE,
                error = error
            )
        }?.fetchData(
            SetAsCurrentClassScheduleMutation(
                deviceId,
                officialClassSchedule.id
            )
        )
    }

    fun updateClassSchedule(classSchedule: ClassSchedule) {
        // Loading and the result both go to the robotId entry, and the mutation itself is keyed by
        // the schedule's id, not by the device.
        val deviceId = PreferenceStore.robotId
        getOrCreateLiveData().postValue(Resource.Loading())
        // As in create, the error argument is ignored, so a failure leaves Loading as the last
        // posted value.
        ApiTaskExecutorManager.createExecutor { data: UpdateClassScheduleMutation.Data?, _, _ ->
            data?.updateClassSchedule()?.fragments()?.classScheduleFragment()?.let {
                MessageManager.sender.sendClassScheduleSync(
                    targetId = PreferenceStore.deviceAccid,
                    callback = null
                )
                updateCache(deviceId, fromFragment(it))
            }
        }?.fetchData(
            UpdateClassScheduleMutation(
                classSchedule.availableInputCourses(),
                classSchedule.id
            )
        )
    }
}
