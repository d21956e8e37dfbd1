/*
 * Shows the parent-reading text of the lesson unit being studied, using the detail view model
 * shared with the host activity. Once the view is ready it reports the task finished and keeps the
 * introduction in step with studyingLessonUnit. The start button asks for the next unit, and each
 * nextLessonUnit emission launches the lesson detail fragment.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.page.activity.VideoCourseLandscapeActivity
import ai.ling.luka.app.page.layout.VideoCourseParentReadingLayout
import ai.ling.luka.app.presenter.VideoCourseDetailViewModel
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import org.jetbrains.anko.matchParent

class VideoCourseParentReadingFragment : BaseFragment() {

    private val viewModel by activityViewModels<VideoCourseDetailViewModel>()
    private val layout by lazy {
        VideoCourseParentReadingLayout().apply {
            onStartLessonClick = {
                viewModel.onNextLessonUnitClick()
            }
        }
    }

    init {
        generateView {
            addView(layout.createView(requireContext()), ViewGroup.LayoutParams(matchParent, matchParent))
        }
    }

    override fun onViewReady() {
        viewModel.reportVideoCourseTaskFinished()

        viewModel.studyingLessonUnit.observe(viewLifecycleOwner) {
            // The title changes only when the host is a VideoCourseLandscapeActivity; with any
            // other host only the introduction updates.
            val activity = activity as? VideoCourseLandscapeActivity
            activity?.setTitle(it.unitName)
            layout.setIntroduction(it.readingContent)
        }
        viewModel.nextLessonUnit.observe(viewLifecycleOwner) { lessonUnit ->
            VideoCourseLessonDetailFragment.launch(activity, lessonUnit)
        }
    }
}
