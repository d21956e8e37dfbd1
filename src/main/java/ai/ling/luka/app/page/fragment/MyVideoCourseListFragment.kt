/*
 * Shows a list of video courses and passes its pull-to-refresh and load-more events to callbacks
 * that the host assigns. The host sends data back through setVideoCourses, appendVideoCourses,
 * showMessage and setHasNoMore. A course tap opens the landscape player, and the checkout tap
 * opens it with the extra flag. Attaching a course to a family starts an activity for a result,
 * and an OK result fires onBindCourseSucceed. A tap on a course the device doesn't support opens a
 * dialog that leads to family management.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.VideoCourse
import ai.ling.luka.app.page.activity.AttachVideoCourseToFamilyActivity
import ai.ling.luka.app.page.activity.FamilyManageActivity
import ai.ling.luka.app.page.activity.VideoCourseLandscapeActivity
import ai.ling.luka.app.page.layout.MyVideoCourseListLayout
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.support.v4.startActivity
import org.jetbrains.anko.support.v4.startActivityForResult

class MyVideoCourseListFragment : BaseFragment() {

    /**
     * Tags the attach-to-family launch so onActivityResult can tell its result apart from others.
     */
    private val requestCode = 25281

    var onRefresh: () -> Unit = {}

    var onLoadMore: () -> Unit = {}

    var onBindCourseSucceed: () -> Unit = {}

    /**
     * The forwarding lambdas read the fragment's onRefresh and onLoadMore only when they fire, so
     * handlers the host assigns after construction still take effect.
     */
    private val videoCourseListLayout: MyVideoCourseListLayout by lazy {
        MyVideoCourseListLayout().apply {
            onRefresh = {
                this@MyVideoCourseListFragment.onRefresh()
            }

            onLoadMore = {
                this@MyVideoCourseListFragment.onLoadMore()
            }

            // The course id and name travel as intent extras under these two keys.
            onAttachFamilyClick = { videoCourse ->
                startActivityForResult<AttachVideoCourseToFamilyActivity>(
                    requestCode,
                    "key_course_id" to videoCourse.courseId,
                    "key_course_name" to videoCourse.courseName
                )
            }

            onDeviceNotSupportClick = {
                CenterCommonDialog().apply {
                    content = this@MyVideoCourseListFragment.getAppString(R.string.not_supported_course_tips)
                    cancelText = this@MyVideoCourseListFragment.getAppString(R.string.cancel)
                    confirmText = this@MyVideoCourseListFragment.getAppString(R.string.manage_the_device)

                    // Here the dialog itself is the receiver, so it starts the activity.
                    setOnConfirmClick {
                        this.startActivity<FamilyManageActivity>()
                    }
                }.show(parentFragmentManager)
            }

            onCourseClick = {
                VideoCourseLandscapeActivity.start(requireActivity(), it)
            }

            // The third argument, true, is the only difference from a plain course tap.
            onCheckoutClick = {
                VideoCourseLandscapeActivity.start(requireActivity(), it, true)
            }
        }
    }

    init {
        generateView {
            addView(
                videoCourseListLayout.createView(requireContext()),
                ViewGroup.LayoutParams(matchParent, matchParent)
            )
        }
    }

    override fun onLazyLoad() {
        super.onLazyLoad()

        videoCourseListLayout.stopRefreshing()
    }

    fun setVideoCourses(videoCourses: List<VideoCourse>) {
        // Passes the layout a new mutable copy, so the caller's list is never handed to it.
        videoCourseListLayout.setCourseList(videoCourses.toMutableList())
    }

    fun appendVideoCourses(videoCourses: List<VideoCourse>) {
        videoCourseListLayout.appendCourseList(videoCourses)
    }

    // 绑定课程成功的回调
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from other request codes, or ones that aren't RESULT_OK, are ignored.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            onBindCourseSucceed()
        }
    }

    fun showMessage(text: String) {
        videoCourseListLayout.setHintText(text)
    }

    /**
     * 设置是否加载结束
     */
    fun setHasNoMore(hasNoMore: Boolean) {
        videoCourseListLayout.setNoMore(hasNoMore)
    }

}
