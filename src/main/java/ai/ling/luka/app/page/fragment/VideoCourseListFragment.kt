/*
 * Shows a paged list of video courses from a view model shared with the host activity. When the
 * view is ready it sets the keyword from the activity's intent, then observes the course results.
 * Each success goes to the layout according to whether it is the first page, and the no-more state
 * follows hasNextPage. Any other result that is not loading shows a toast.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.model.entity.ui.VideoCourse
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.page.layout.VideoCourseListLayout
import ai.ling.luka.app.page.startActivity
import ai.ling.luka.app.presenter.VideoCourseListViewModel
import ai.ling.luka.app.view.ToastUtils
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import org.jetbrains.anko.matchParent

class VideoCourseListFragment : BaseFragment() {

    private val viewModel by activityViewModels<VideoCourseListViewModel>()
    /**
     * Created on first use; clicking a course opens that course's routeUrl through the host
     * activity.
     */
    private val layout by lazy {
        VideoCourseListLayout(viewModel).apply {
            onCourseClick = {
                requireActivity().startActivity(it.routeUrl)
            }
        }
    }

    init {
        generateView {
            addView(layout.createView(requireContext()), ViewGroup.LayoutParams(matchParent, matchParent))
        }
    }

    private fun replaceCourses(courses: List<VideoCourse>) {
        layout.appendCourses(courses)
    }

    private fun appendCourses(courses: List<VideoCourse>) {
        layout.showCourses(courses)
    }

    override fun onViewReady() {
        super.onViewReady()

        viewModel.keyword = activity?.intent?.getStringExtra("key_id") ?: ""

        viewModel.getVideoCourses().observe(viewLifecycleOwner) {
            if (it is Resource.Loading) {
                // nothing to update while loading
            } else if (it is Resource.Success) {
                // The first page reaches layout.showCourses through appendCourses, while later
                // pages reach layout.appendCourses through replaceCourses.
                if (viewModel.isFirstPage()) {
                    appendCourses(it.data.orEmpty())
                } else {
                    replaceCourses(it.data.orEmpty())
                }
                layout.setHasNoMore(!viewModel.hasNextPage())
            } else {
                ToastUtils.showDefault(it.message)
            }
        }
        layout.finishRefreshing()
    }
}
