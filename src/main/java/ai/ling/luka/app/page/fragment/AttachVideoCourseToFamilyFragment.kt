/*
 * Adds one video course to a family the user picks. start copies the course id into the view model
 * and the course name into the layout. It then observes the family list, the attach result and two
 * notice events, and only after that fetches the families. Family taps and the attach button go
 * straight to the view model, which reports back through those observed values. A successful
 * attach ends the activity with RESULT_OK.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.page.layout.AttachVideoCourseToFamilyLayout
import ai.ling.luka.app.presenter.AttachCourseToFamilyViewModel
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import org.jetbrains.anko.matchParent

/**
 * 把视频课程添加到一个家庭：课程 id 和名称来自 key_course_id / key_course_name
 */
class AttachVideoCourseToFamilyFragment : BaseFragment() {

    private val viewModel: AttachCourseToFamilyViewModel by viewModels()

    /**
     * Lazy, built on first use when the view is generated; both click handlers forward straight to
     * the view model.
     */
    private val layout by lazy {
        AttachVideoCourseToFamilyLayout().apply {
            onFamilyClick = { viewModel.selectFamily(it) }
            onAttachClick = { viewModel.attachCourseToFamily() }
        }
    }

    init {
        generateView {
            addView(layout.createView(requireContext()), ViewGroup.LayoutParams(matchParent, matchParent))
        }
    }

    override fun start() {
        super.start()
        // The host activity's intent supplies the course; a missing intent or extra gives empty
        // strings.
        val intent = activity?.intent
        // The id is in the view model before any fetch or attach is started from this fragment.
        viewModel.courseId = intent?.getStringExtra("key_course_id").orEmpty()
        layout.setCourseName(intent?.getStringExtra("key_course_name").orEmpty())

        // Observers are tied to viewLifecycleOwner, so they stop with the fragment's view rather
        // than the fragment itself.
        viewModel.familyLoops.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Resource.Loading -> showLoading()
                is Resource.Success -> {
                    hideLoading()
                    // A success without data shows an empty family list.
                    layout.updateFamilyList(it.data.orEmpty())
                }
                is Resource.Error -> {
                    hideLoading()
                    ToastUtils.showDefault(it.message)
                }
            }
        })
        viewModel.attachResult.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Resource.Loading -> showLoading()
                is Resource.Success -> {
                    hideLoading()
                    ToastUtils.showDefault(getAppString(R.string.ai_ling_luka_attach_course_to_family_text_attach_succeed))
                    // RESULT_OK tells the caller the course was attached before this activity
                    // closes.
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
                is Resource.Error -> {
                    hideLoading()
                    // Falls back to the generic attach-failed text when the error carries no
                    // message.
                    ToastUtils.showDefault(it.message ?: getAppString(R.string.ai_ling_luka_attach_course_to_family_text_attach_failed))
                }
            }
        })
        // If no device in the family supports the course, a message dialog is shown and the page
        // stays open.
        viewModel.notSupportedEvent.observe(viewLifecycleOwner, Observer {
            showMessageDialog(getAppString(R.string.ai_ling_luka_attach_course_to_family_dialog_all_device_not_support_course))
        })
        viewModel.alreadyAttachedEvent.observe(viewLifecycleOwner, Observer {
            showMessageDialog(getAppString(R.string.ai_ling_luka_attach_course_to_family_dialog_already_attached_course))
        })

        // Fetched last, after every observer is in place.
        viewModel.fetchAllFamilyProfiles()
    }

    /**
     * A single-button dialog: cancel is hidden and the confirm text is the got-it string.
     */
    private fun showMessageDialog(message: String) {
        CenterCommonDialog().apply {
            content = message
            setShowCancel(false)
            confirmText = this@AttachVideoCourseToFamilyFragment.getAppString(R.string.got_it)
        }.show(childFragmentManager, "attach_course_message")
    }
}
