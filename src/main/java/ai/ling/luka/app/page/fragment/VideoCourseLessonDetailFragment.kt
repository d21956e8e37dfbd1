/*
 * Shows the units of the lesson being studied as a list and opens whichever unit the user picks.
 * The fragment shares a VideoCourseDetailViewModel with its host activity. onResume asks it to
 * fetch the course detail, and start observes the loading state, the studying lesson for the title
 * and list, and the selected unit, which is passed to launch. List clicks go to the view model, so
 * a unit opens only through the observed selection, not directly from the click.
 */
package ai.ling.luka.app.page.fragment

import adapter2.ItemAdapter
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.model.entity.ui.LessonUnit
import ai.ling.luka.app.model.entity.ui.LessonUnit.LessonUnitType.*
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.page.activity.ParentAreaActivity
import ai.ling.luka.app.page.activity.VideoCourseLandscapeActivity
import ai.ling.luka.app.page.layout.LessonListLayout
import ai.ling.luka.app.page.layout.VideoCourseLessonDetailItemView
import ai.ling.luka.app.page.startActivity
import ai.ling.luka.app.presenter.VideoCourseDetailViewModel
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.activityViewModels
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.matchParent

class VideoCourseLessonDetailFragment : BaseFragment() {
    private val viewModel by activityViewModels<VideoCourseDetailViewModel>()
    /**
     * The adapter starts empty and gets its items only from studyingLesson updates.
     */
    private val videoClassLessonDetailAdapter by lazy {
        ItemAdapter<LessonUnit>(
            ArrayList(),
            { VideoCourseLessonDetailItemView(requireActivity()) }).apply {
            setItemBinder { holder, _, _, item ->
                (holder.itemView as? VideoCourseLessonDetailItemView)?.bind(item)
            }

            // A null item at the clicked position is ignored; otherwise the view model decides the
            // selection.
            setOnItemClickListener { _, _, position ->
                viewModel.onLessonUnitClick(items[position] ?: return@setOnItemClickListener)
            }
        }
    }

    private val videoCourseLessonDetailLayout by lazy {
        LessonListLayout().apply {
            setAdapter(videoClassLessonDetailAdapter)
        }
    }

    /**
     * Creating the layout here also forces the lazy adapter to be built and attached before the
     * list is shown.
     */
    init {
        generateView {
            addView(
                videoCourseLessonDetailLayout.createView(requireContext()),
                ViewGroup.LayoutParams(matchParent, matchParent)
            )
        }
    }

    override fun start() {
        viewModel.courseDetail.observe(viewLifecycleOwner) {
            // Any state other than Loading, errors included, hides the indicator.
            if (it is Resource.Loading) showLoading() else hideLoading()
        }

        // The title is set only when the host is a VideoCourseLandscapeActivity; the list is
        // refilled on every emission.
        viewModel.studyingLesson.observe(viewLifecycleOwner) {
            (activity as? VideoCourseLandscapeActivity)?.setTitle(it.lessonName)
            videoClassLessonDetailAdapter.setItems(it.lessonUnits)
        }

        viewModel.selectedLessonUnit.observe(viewLifecycleOwner) {
            // With popBackStack false this list stays beneath the opened unit. A missing course or
            // lesson id becomes "", which makes a PARENT_AREA unit do nothing.
            launch(
                activity,
                it,
                popBackStack = false,
                videoCourseId = viewModel.courseDetail.value?.data?.courseId ?: "",
                lessonId = viewModel.studyingLesson.value?.lessonId ?: ""
            )
        }
    }

    override fun onResume() {
        super.onResume()
        val videoCourseId =
            requireActivity().intent.getStringExtra("key_video_course_id") ?: ""
        // Fetching on every resume refreshes the detail after returning from a unit; a missing
        // extra sends an empty id.
        viewModel.fetchVideoCourseDetail(videoCourseId)
    }

    companion object {

        /**
         * Opens the given lesson unit: a fragment inside [VideoCourseLandscapeActivity],
         * the unit's report page or the parent area.
         */
        fun launch(
            activity: ComponentActivity?,
            lessonUnit: LessonUnit,
            popBackStack: Boolean = true,
            videoCourseId: String = "",
            lessonId: String = ""
        ) {
            // Report and parent-area units start activities and yield null, so no fragment is
            // shown for them, as for UNKNOWN.
            val nextUnitFragment = when (lessonUnit.itemType) {
                PARENT_READING -> VideoCourseParentReadingFragment()
                AUDIO, VIDEO -> VideoCoursePlayFragment()
                INTERACTION_TRAINING -> InteractiveExercisesFragment()
                LESSON_UNIT_REPORT -> {
                    activity?.startActivity(lessonUnit.lessonUnitReportUrl)
                    null
                }
                PARENT_AREA -> {
                    // All three are required; with lessonId "" nothing opens.
                    if (videoCourseId.isNotBlank() && lessonId.isNotBlank() && activity != null) {
                        activity.startActivity(
                            activity.intentFor<ParentAreaActivity>(
                                ParentAreaActivity.videoCourseIdKey to videoCourseId,
                                ParentAreaActivity.lessonIdKey to lessonId
                            )
                        )
                    }
                    null
                }
                UNKNOWN -> null
            }
            nextUnitFragment?.let {
                (activity as? VideoCourseLandscapeActivity)?.run {
                    // By default the current unit fragment is popped first, so going to the next
                    // unit replaces it instead of stacking.
                    if (popBackStack) supportFragmentManager.popBackStack()
                    showFragment(nextUnitFragment)
                }
            }
        }
    }

}
