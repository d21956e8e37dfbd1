/*
 * Shows a lesson unit's practice screen inside the landscape video course activity and shares
 * VideoCourseDetailViewModel with it. The current unit sets the title and the hint text. Starting
 * practice asks the view model for the class practice, whose result drives the loading dialog; on
 * success it requests the next unit, which then opens that unit's lesson detail. A hint voice
 * button plays or stops the unit's audio through AudioMediaManagerSingleton, and pausing the
 * screen stops it.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.manager.AudioMediaManagerSingleton
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.page.activity.VideoCourseLandscapeActivity
import ai.ling.luka.app.page.layout.InteractiveExercisesLayout
import ai.ling.luka.app.presenter.VideoCourseDetailViewModel
import ai.ling.luka.app.view.ToastUtils
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import org.jetbrains.anko.matchParent

/**
 * 课时的互动练习：听提示语音，让露卡开始课堂练习；练习完成后进入下一个课时单元
 */
class InteractiveExercisesFragment : BaseFragment() {

    private val viewModel by activityViewModels<VideoCourseDetailViewModel>()

    private val layout by lazy {
        InteractiveExercisesLayout().apply {
            onStartExerciseClick = { viewModel.startPractise(CLASS_PRACTICE) }
            onVoiceClick = { toggleHintVoice() }
        }
    }

    init {
        generateView {
            addView(layout.createView(requireContext()), ViewGroup.LayoutParams(matchParent, matchParent))
        }
    }

    override fun onViewReady() {
        viewModel.studyingLessonUnit.observe(viewLifecycleOwner) {
            (activity as? VideoCourseLandscapeActivity)?.setTitle(it.unitName)
            layout.setHintText(it.readingContent)
        }
        viewModel.practiceResult.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Loading -> showLoading()
                is Resource.Success -> {
                    hideLoading()
                    viewModel.onNextLessonUnitClick()
                }
                is Resource.Error -> {
                    hideLoading()
                    ToastUtils.showDefault(it.message)
                }
            }
        }
        viewModel.nextLessonUnit.observe(viewLifecycleOwner) { lessonUnit ->
            VideoCourseLessonDetailFragment.launch(activity, lessonUnit)
        }
    }

    override fun onPause() {
        super.onPause()
        stopHintVoice()
    }

    /**
     * 播放或停止本单元的提示语音
     */
    private fun toggleHintVoice() {
        // Read before the playing check; a missing unit or URL becomes an empty string, which the
        // blank check below turns into a no-op.
        val audioUrl = viewModel.studyingLessonUnit.value?.audioUrl.orEmpty()
        // Any playback counts, so a tap while anything is playing only stops it and never starts
        // the hint.
        if (AudioMediaManagerSingleton.isPlaying()) {
            stopHintVoice()
            return
        }
        if (audioUrl.isBlank()) return
        // The animation is flipped once here and flipped back on completion, on error or in
        // stopHintVoice, so it stays in step with playback only through those paths.
        layout.toggleVoiceAnimation()
        AudioMediaManagerSingleton.play(audioUrl)
        AudioMediaManagerSingleton.setOnPlayComplete { layout.toggleVoiceAnimation() }
        AudioMediaManagerSingleton.setOnPlayError { layout.toggleVoiceAnimation() }
    }

    private fun stopHintVoice() {
        // Flips the animation only when something was playing, so stopping twice does not switch
        // it back on.
        if (AudioMediaManagerSingleton.isPlaying()) {
            AudioMediaManagerSingleton.release()
            layout.toggleVoiceAnimation()
        }
    }

    companion object {
        /** practiseType of the class practice, as VideoCourseDetailViewModel reports it */
        private const val CLASS_PRACTICE = 1
    }
}
