/*
 * Renders the home-page class schedule card, which is either a hint panel or the schedule itself.
 * The init block builds two containers of the same size inside one RelativeLayout, and only one of
 * them is visible at a time. bindData first checks the user's state in PreferenceStore and
 * RobotFeatureChecker. If any check fails, it shows the hint panel. Otherwise it fills the normal
 * panel, using the robot player's current story to pick the course shown and to run or stop the
 * ripple animation. Taps on the cover are passed out through onCourseCoverClick, and toggleRipple
 * lets outside code flip the animation.
 */
package ai.ling.luka.app.page.layout.mainitem

import ai.ling.lib.skel.extension.withAlpha
import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadRoundedImageRes
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.manager.AvatarResolver
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.model.entity.ui.ClassSchedule
import ai.ling.luka.app.model.entity.ui.ClassScheduleCourse
import ai.ling.luka.app.model.entity.ui.ClassScheduleStatus
import ai.ling.luka.app.model.entity.ui.unknownStoryId
import ai.ling.luka.app.model.push.DevicePlayingStory
import ai.ling.luka.app.presenter.RobotFeatureChecker
import app.settings.PreferenceStore
import app.ui.theme.ThemeColors
import analytics.AnalysisManager
import ai.ling.luka.app.unit.webview.WebViewActivity
import ai.ling.luka.app.widget.RippleBackground

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import org.jetbrains.anko.below
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class ClassScheduleEntranceView(
    ctx: Context) : BaseItemView<ClassSchedule>(ctx) {
    /**
     * Page opened in WebViewActivity under the "key_url" extra when learnMoreView is tapped.
     */
    private val helpUrl = "http://public-oss.example/h5/operation/page/online/5f0ede509b40dc002e20f9ef.html"
    private lateinit var abnormalContainer: RelativeLayout
    private lateinit var hintView: TextView
    private lateinit var learnMoreView: TextView
    private lateinit var rlNormalViewContainer: RelativeLayout
    private lateinit var albumCoverView: ImageView
    private lateinit var classTimeView: TextView
    private lateinit var imgRippleView: RippleBackground
    private lateinit var courseNameView: TextView
    private lateinit var classScheduleNameView: TextView
    private lateinit var childAvatarView: ImageView
    /**
     * Default is a no-op. The callback receives whether the schedule has any courses, plus the
     * course shown at bind time, which is null when none was chosen.
     */
    var onCourseCoverClick: (hasCourse: Boolean, course: ClassScheduleCourse?) -> Unit =
        { _, _ -> }


    /**
     * Starts from the hint panel. The normal panel replaces it only when every check passes, so
     * each call resets which container is visible.
     */
    override fun bindData(data: ClassSchedule) {
        hide(rlNormalViewContainer)
        show(abnormalContainer)

        val robotFeatureChecker = RobotFeatureChecker()
        val store = PreferenceStore

        // Order matters: a user who is logged out and has no child gets the login hint. The value
        // -1 means that no hint applies.
        val hintRes = when {
            !store.loggedIn -> R.string.class_schedule_no_login_show_hint_text
            !store.hasChild -> R.string.class_schedule_no_child_show_hint_text
            !store.hasRobot -> R.string.class_schedule_no_robot_show_hint_text
            // The robot version is checked only after login, child and robot are all present.
            robotFeatureChecker.isVersionNotSupported() -> R.string.class_schedule_unsupported_version
            else -> -1
        }

        // A local function that captures data and store, so it only makes sense inside this bind.
        fun showNormalView(){
            show(rlNormalViewContainer)
            hide(abnormalContainer)
            show(classScheduleNameView)
            show(childAvatarView)

            // An empty avatar URL falls back to the default image for the child's gender.
            if (store.childAvatar.length > 0) {
                childAvatarView.loadRoundedImageUrl(
                    store.childAvatar,
                    radius = context.dip(12)
                )
            } else {
                childAvatarView.setImageResource(
                    AvatarResolver.getAvatarResIdByGender(store.childSex)
                )
            }

            // A missing or invalid schedule shows the placeholder cover and the unknown-schedule
            // text. It also hides the name and avatar that were just shown, then returns before
            // the cover's click listener is set.
            if (data == ClassSchedule.none || !data.isValidateClassSchedule()) {
                (albumCoverView).loadRoundedImageRes(R.drawable.bg_main_page_class_schedule_clear, context.dip(45))
                classTimeView.setText(R.string.class_schedule_unknown_show_hint_text)
                hide(courseNameView)
                hide(classScheduleNameView)
                hide(childAvatarView)
                return
            }
            classScheduleNameView.text = data.name
            (albumCoverView).loadRoundedImageRes(R.drawable.bg_main_page_class_schedule_clear, context.dip(45))

            // 是否正在播放
            val story =
                RobotManager.robotPlayerObserver.playingStory.value?.peekContent
                    ?: DevicePlayingStory(
                        unknownStoryId
                    )
            // A playing course exists only while a class schedule story is playing. It is the
            // first course whose courseId equals the story's albumId and whose time slot is now.
            // Example: album 7 is playing and course 7's slot covers the current time, so course 7
            // is picked and the ripple starts. If album 7 is not in the list, the ripple stops.
            val nowCourse = if (story.isClassScheduleStory() && story.isPlaying()) {
                data.courses.find { course ->
                    course.courseId == story.albumId && course.isNowCourseTime()
                }?.also {
                    imgRippleView.start()
                } ?: run{
                    imgRippleView.stop()
                    null
                }
            } else {
                imgRippleView.stop()
                null
            }
            // 如果正在播放返回播放课程，优先使用播放课程；否则使用等待播放课程
            val nextCourse = nowCourse
                ?: data.getNextCourseOfTodayFromNow()
            if (nextCourse != null) {
                // 优先加载播放的课程封面图
                if(nextCourse.courseCoverImage.isNotBlank()) {
                    albumCoverView.loadRoundedImageUrl(nextCourse.courseCoverImage, radius = context.dip(45))
                }
                // Shows the time as "start ~ end", for example "09:00 ~ 09:30" when the course has
                // those formatted times.
                classTimeView.text = "${nextCourse.formattedStartTime} ~ ${nextCourse.formattedEndTime}"
                courseNameView.text = nextCourse.courseName
                show(courseNameView)
            } else {
                // No courses means a rest day. Otherwise the status picks the text. A status that
                // matches no branch leaves classTimeView with whatever text it had before.
                if (data.courses.isEmpty()) {
                    classTimeView.setText(R.string.rest_today_show_hint_text)
                } else if (data.status == ClassScheduleStatus.AVAILABLE) {
                    classTimeView.setText(R.string.next_day_show_hint_text)
                } else if (data.status == ClassScheduleStatus.KAI_SHU_VIP_EXPIRE) {
                    classTimeView.setText(R.string.expire_show_hint_text)
                } else if (data.status == ClassScheduleStatus.ALBUM_OFF_SHELF) {
                    classTimeView.setText(R.string.course_off_shelf_show_hint_text)
                }
                hide(courseNameView)
            }
            // The listener is replaced on each bind. It captures nextCourse, so a tap reports the
            // course chosen at bind time, not the one current at tap time.
            albumCoverView.setOnClickListener(View.OnClickListener {
                onCourseCoverClick(
                    data.courses.isNotEmpty(),
                    nextCourse
                )
            })
        }

        // Only sets the texts. The container itself was already shown at the top of bindData.
        fun showAbnormalView() {
            hintView.setText(hintRes)
            learnMoreView.setText(R.string.class_schedule_no_supported_action_text)
        }

        if (hintRes != -1) {
            showAbnormalView()
            return
        }
        showNormalView()
    }

    /**
     * Flips the animation no matter what is playing. The next bindData sets it again from the
     * player state.
     */
    fun toggleRipple() {
        if (imgRippleView.isRunning()) {
            imgRippleView.stop()
        } else {
            imgRippleView.start()
        }
    }

    /**
     * The two containers below overlap at screen width by 194dp, and visibility decides which one
     * is seen.
     */
    init {
        horizontalPadding = context.dip(20)
        verticalPadding = context.dip(10)
        relativeLayout {
            setBackgroundResource(R.drawable.bg_main_page_expansion)

            rlNormalViewContainer  = relativeLayout {
                // 播放动画
                imgRippleView = (LayoutInflater.from(context)
                    .inflate(R.layout.view_ripple_background, this, false) as RippleBackground).also {
                    this.addView(it)
                }

                linearLayout {
                    val horPadding = context.dip(15)
                    setPadding(horPadding, horPadding, horPadding, horPadding)
                    gravity = Gravity.CENTER_VERTICAL

                    childAvatarView = imageView {
                        // Both gradient stops are the same colour, so the fill is solid. A 14dp
                        // radius on a 28dp view makes it round, and the 2dp padding leaves a ring
                        // around the avatar.
                        background = GradientDrawable().apply {
                            orientation = GradientDrawable.Orientation.LEFT_RIGHT
                            colors = intArrayOf(
                                ThemeColors.colorSecondary.withAlpha(0.46f),
                                ThemeColors.colorSecondary.withAlpha(0.46f)
                            )
                            cornerRadius = context.dip(14).toFloat()
                        }
                        setPadding(
                            context.dip(2), context.dip(2), context.dip(2),
                            context.dip(2)
                        )
                    }.lparams(context.dip(28), context.dip(28))

                    classScheduleNameView = addText {
                        textSize = 15f
                        textColor = ThemeColors.colorSecondary
                        gravity = Gravity.START
                        singleLine = true
                    }.lparams {
                        leftMargin = context.dip(5)
                    }
                }

                albumCoverView = imageView {
                    // A generated id is needed so the info row can be placed with
                    // below(albumCoverView).
                    id = View.generateViewId()
                    loadRoundedImageRes(R.drawable.bg_main_page_class_schedule_clear, context.dip(45))
                }.lparams(context.dip(90), context.dip(90)){
                    addRule(RelativeLayout.CENTER_IN_PARENT)
                }

                linearLayout {
                    // 播放状态下显示课程信息
                    classTimeView = addText {
                        gravity = Gravity.END
                        textSize = 11f
                        textColor = ThemeColors.colorSecondary
                        singleLine = true
                    }

                    courseNameView = addText {
                        textSize = 11f
                        textColor = ThemeColors.colorSecondary
                        singleLine = true
                        // Marquee scrolling runs only while the view holds focus, so it is made
                        // focusable and takes focus right after it is built.
                        isFocusable = true
                        ellipsize = TextUtils.TruncateAt.MARQUEE
                        // A value of -1 makes the marquee repeat without end.
                        marqueeRepeatLimit = -1
                        isFocusableInTouchMode = true
                        // Caps the width so that long course names scroll instead of widening the
                        // row.
                        maxWidth = context.dip(110)
                        // Takes focus back whenever it is lost, so the marquee keeps running.
                        onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                            if (!hasFocus) {
                                requestFocus()
                            }
                        }
                        requestFocus()
                    }.lparams {
                        leftMargin = context.dip(8)
                    }
                }.lparams(wrapContent, wrapContent) {
                    below(albumCoverView)
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                    topMargin = context.dip(15)
                    horizontalMargin = context.dip(15)
                    bottomMargin = context.dip(15)
                }
            }.lparams(getScreenWidth(), context.dip(194))

            // 不正常状态，登录、绑定小孩、绑定设备
            abnormalContainer = relativeLayout {
                // The vertical padding places the hint texts within the 194dp height.
                topPadding = context.dip(78)
                bottomPadding = context.dip(70)
                // Hidden at first. bindData shows it before any check runs.
                hide(this)
                hintView = addText {
                    // The id lets learnMoreView use below(hintView).
                    id =  View.generateViewId()
                    textSize = 12f
                    textColor = ThemeColors.colorSecondary
                    singleLine = true
                    paint.isFakeBoldText = true
                }.lparams {
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                }

                learnMoreView = addText {
                    textSize = 14f
                    textColor = ThemeColors.toColorInt("#2F80ED")
                    singleLine = true
                    paint.isFakeBoldText = true
                    setOnClickListener(View.OnClickListener {
                        // Inside run, `this` is the Context. A Context that is not an Activity
                        // needs FLAG_ACTIVITY_NEW_TASK to start an activity.
                        context.run {
                            val intent = intentFor<WebViewActivity>(
                                "key_url" to helpUrl
                            )
                            if (this !is Activity) {
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                            startActivity(intent)
                        }
                        // The analytics event is recorded after the page has been launched.
                        AnalysisManager.trackEvent(
                            AnalysisEventPool2.ClassScheduleIntroduce
                        )
                    })
                }.lparams {
                    below(hintView)
                    topMargin = context.dip(8)
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                }
            }.lparams(getScreenWidth(), context.dip(194))
        }
    }
}
