package ai.ling.luka.app.page.activity

/**
 * 视频课程详情（key_video_course_id）：与横屏课程页相同，点课时进入课时页，逐层压栈
 */
class VideoCourseDetailActivity : VideoCourseLandscapeActivity()
