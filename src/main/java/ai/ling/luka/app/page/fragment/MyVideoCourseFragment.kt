/*
 * Builds a page with its own back button and title bar above a container that holds
 * MyVideoCourseListFragment, and fills that list from MyVideoCourseViewModel. Studying and
 * finished courses arrive on separate LiveData streams. Each successful result updates its own
 * cached list, and the child always gets the studying courses followed by the finished ones.
 * Pull-to-refresh, load-more and a successful course binding in the child all call back into the
 * view model. The child is committed in start before the observers are attached, so it exists when
 * data is pushed into it.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.VideoCourse
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.presenter.MyVideoCourseViewModel
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.ui.theme.ThemeColors
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout

/**
 * 我的视频课程：学习中的课程在前、已学完的在后，下拉刷新、上拉加载更多已学完的课程
 * 页面自带标题栏（宿主页隐藏了标题）
 */
class MyVideoCourseFragment : BaseFragment() {

    private val viewModel: MyVideoCourseViewModel by viewModels()

    /**
     * Generated once per fragment instance, so the transaction in start always targets the frame
     * built in init.
     */
    private val listContainerId = View.generateViewId()

    /**
     * The two lists are cached separately. An update from either stream can then rebuild the
     * combined list without the other stream firing again.
     */
    private var studyingCourses: List<VideoCourse> = emptyList()
    private var finishedCourses: List<VideoCourse> = emptyList()

    /**
     * A successful binding reloads from the first page, the same call that pull-to-refresh makes.
     */
    private val courseListFragment by lazy {
        MyVideoCourseListFragment().apply {
            onRefresh = { viewModel.fetchInitStudyAndCourses() }
            onLoadMore = { viewModel.fetchMoreFinishedCourses() }
            onBindCourseSucceed = { viewModel.fetchInitStudyAndCourses() }
        }
    }

    init {
        generateView {
            verticalLayout {
                backgroundColor = ThemeColors.colorSecondary
                relativeLayout {
                    imageView(R.drawable.icon_left) {
                        setOnClickListener { activity?.finish() }
                    }.lparams(dip(44), dip(44)) {
                        addRule(android.widget.RelativeLayout.CENTER_VERTICAL)
                    }
                    addText(getAppString(R.string.ai_ling_luka_video_course_text_video_course_title)) {
                        textSize = 17f
                        textColor = ThemeColors.parseColor("#333333")
                        gravity = Gravity.CENTER
                    }.lparams(matchParent, matchParent)
                }.lparams(matchParent, dip(44))
                frameLayout {
                    id = listContainerId
                }.lparams(matchParent, matchParent)
            }
        }
    }

    override fun start() {
        super.start()
        // commitNow runs the transaction at once, so courseListFragment is attached before any
        // observer below calls setVideoCourses on it.
        childFragmentManager.beginTransaction().replace(listContainerId, courseListFragment).commitNow()

        viewModel.getStudyingCoursesData().observe(viewLifecycleOwner, Observer {
            if (it is Resource.Success) {
                studyingCourses = it.data.orEmpty()
                courseListFragment.setVideoCourses(studyingCourses + finishedCourses)
            }
        })
        viewModel.getFinishedCoursesData().observe(viewLifecycleOwner, Observer {
            if (it is Resource.Success) {
                val courses = it.data.orEmpty()
                // 首页替换，之后的页追加在已学完列表之后
                finishedCourses = if (viewModel.isCoursePageFirst) courses else finishedCourses + courses
                courseListFragment.setVideoCourses(studyingCourses + finishedCourses)
                // The no-more flag is read from the view model after the page is merged, so
                // load-more stops once the last finished page has arrived.
                courseListFragment.setHasNoMore(viewModel.isCoursePageLast)
            }
        })
        viewModel.getMyCoursesData().observe(viewLifecycleOwner, Observer {
            // Only errors from the combined courses data are used here, shown as a message in the
            // list; its success results are ignored.
            if (it is Resource.Error) courseListFragment.showMessage(it.message.orEmpty())
        })

        // Initial load of both streams. Its finished-course page counts as the first page, so it
        // replaces rather than appends.
        viewModel.fetchInitStudyAndCourses()
    }
}
