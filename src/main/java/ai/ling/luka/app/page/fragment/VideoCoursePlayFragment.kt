/*
 * Plays the lesson unit being studied in a full-size JieCao player inside the course activity. It
 * observes the activity-scoped VideoCourseDetailViewModel: each studyingLessonUnit value is
 * played, and each nextLessonUnit value opens that unit's detail page. When playback reaches its
 * end, the player reports the task finished and then asks the view model for the next unit.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.model.entity.ui.LessonUnit
import ai.ling.luka.app.page.activity.VideoCourseLandscapeActivity
import ai.ling.luka.app.presenter.VideoCourseDetailViewModel
import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard
import org.jetbrains.anko.matchParent

/**
 * 课时的视频/音频单元：播放本单元的视频（当前清晰度）或音频，播完记为完成并进入下一个单元
 */
class VideoCoursePlayFragment : BaseFragment() {

    private val viewModel by activityViewModels<VideoCourseDetailViewModel>()

    private lateinit var player: LessonUnitPlayer

    init {
        generateView {
            // Reports the finished task before requesting the next unit.
            player = LessonUnitPlayer(requireContext()) {
                viewModel.reportVideoCourseTaskFinished()
                viewModel.onNextLessonUnitClick()
            }
            addView(player, ViewGroup.LayoutParams(matchParent, matchParent))
        }
    }

    override fun onViewReady() {
        viewModel.studyingLessonUnit.observe(viewLifecycleOwner) { play(it) }
        viewModel.nextLessonUnit.observe(viewLifecycleOwner) { lessonUnit ->
            VideoCourseLessonDetailFragment.launch(activity, lessonUnit)
        }
    }

    override fun onPause() {
        super.onPause()
        // Every JieCao player is released when the page pauses.
        JCVideoPlayer.releaseAllVideos()
    }

    private fun play(lessonUnit: LessonUnit) {
        (activity as? VideoCourseLandscapeActivity)?.setTitle(lessonUnit.unitName)
        // Uses the current quality's video url, falls back to the audio url when that is blank,
        // and plays nothing when both are blank.
        val url = lessonUnit.videoResources.currentResource.url.ifBlank { lessonUnit.audioUrl }
        if (url.isBlank()) return
        player.setUp(url, JCVideoPlayer.SCREEN_LAYOUT_NORMAL, lessonUnit.unitName)
        // Resumes from the unit's saved position, narrowed to Int.
        player.seekToInAdvance = lessonUnit.position.toInt()
        player.startVideo()
    }

    /**
     * The JieCao player, reporting when the unit has played to its end.
     */
    private class LessonUnitPlayer(context: Context, private val onFinished: () -> Unit) : JCVideoPlayerStandard(context) {
        override fun onAutoCompletion() {
            super.onAutoCompletion()
            onFinished()
        }
    }
}
