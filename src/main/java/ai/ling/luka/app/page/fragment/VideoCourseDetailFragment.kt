/*
 * Shows a video course's lesson list and reacts to a view model that is shared with the host
 * activity. observeData subscribes to every LiveData stream and then asks the view model to fetch
 * the course by the id in the activity intent. A successful load fills the adapter, turns the
 * notice marquee and the checkout calendar on or off, and can jump straight to the last lesson
 * studied. The other streams open confirmation dialogs, a calendar dialog, toasts or lesson
 * screens. The layout, the adapter and the checkout dialog are built lazily on first use.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.getBooleanExtraAndRemove
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.model.entity.ui.VideoCourseLesson
import ai.ling.luka.app.model.entity.ui.VideoCourseLesson.ItemViewTypeEnum
import ai.ling.luka.app.model.repo.Resource
import ai.ling.luka.app.page.activity.VideoCourseLandscapeActivity
import ai.ling.luka.app.page.layout.VideoCourseDetailHeaderView
import ai.ling.luka.app.page.layout.VideoCourseDetailItemView
import ai.ling.luka.app.page.layout.VideoCourseDetailLayout
import ai.ling.luka.app.presenter.VideoCourseDetailViewModel
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.view.dialog.BaseDialog
import ai.ling.luka.app.widget.CalendarView.LukaCalendarView
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import adapter2.ItemAdapter
import adapter2.TypedViewCreator
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.joda.time.DateTime

class VideoCourseDetailFragment : BaseFragment() {
    /**
     * Scoped to the host activity, so the same instance outlives this fragment's view and is
     * reached through the activity's store.
     */
    private val viewModel: VideoCourseDetailViewModel by activityViewModels()

    init {
        // Reading videoCourseDetailLayout here first builds the layout, and through it the
        // adapter, because the layout's lazy initializer needs the adapter.
        contentGenerator {
            addView(videoCourseDetailLayout.createView(requireContext()), ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ))
        }
    }

    /**
     * Built once and reused for every checkoutDialogContent emission, with only its content
     * replaced before each show; requireContext means it must first be read while the fragment is
     * attached.
     */
    private val participateCheckoutDialog: CenterCommonDialog by lazy {
        CenterCommonDialog().also {
            it.title = requireContext().getContextString(R.string.opt_into_digest)
            it.confirmText = requireContext().getContextString(R.string.opt_into)
            it.cancelText = requireContext().getContextString(R.string.cancel)
            it.setOnConfirmClick {
                viewModel.onParticipateInCheckoutClick()
            }
        }
    }

    private val videoCourseDetailsAdapter by lazy {
        ItemAdapter<VideoCourseLesson>(
            emptyList(),
            object : TypedViewCreator<VideoCourseLesson> {
                override fun createView(viewType: Int): BaseItemView<VideoCourseLesson> {
                    // The view type is the ordinal of the item's itemType, so a HEADER item gets a
                    // header view and every other type gets a lesson row.
                    return if (viewType == ItemViewTypeEnum.HEADER.ordinal) {
                        VideoCourseDetailHeaderView(requireActivity())
                    } else {
                        VideoCourseDetailItemView(requireActivity())
                    }
                }

                override fun getViewType(position: Int, t: VideoCourseLesson): Int {
                    return t.itemType.ordinal
                }

            }
        ).apply {
            setItemBinder { holder, _, _, item ->
                val itemView = holder.itemView
                // Only lesson rows are bound to their item; the header view is not handed any data
                // here.
                if (itemView is VideoCourseDetailItemView) {
                    itemView.bindData(item)
                }
            }
            // Taps on the header are ignored, and a tap on any other row passes its non-null item
            // to onLessonClick.
            setOnItemClickListener { _, _, position ->
                if (getItemViewType(position) == ItemViewTypeEnum.HEADER.ordinal) {
                    return@setOnItemClickListener
                }
                getItems()[position]?.let(viewModel::onLessonClick)
            }
        }
    }

    private val videoCourseDetailLayout: VideoCourseDetailLayout by lazy {
        VideoCourseDetailLayout(videoCourseDetailsAdapter).apply {
            // A calendar tap only asks the view model for the checkout rule; the dialog itself is
            // opened by the checkoutRule observer below.
            onCalendarClick = {
                viewModel.showCheckoutRule()
            }
        }
    }



    /**
     * A null highlight list is treated as empty, and the calendar is sized to 424 by 305 dp.
     */
    class CalendarDialog(minDateTime: DateTime, maxDateTime: DateTime, highLightedDateTimes: List<DateTime>?): BaseDialog() {
        init {
            contentGenerator {
                val calendarView = customView<LukaCalendarView> {
                    setDateRange(
                        minDateTime,
                        maxDateTime,
                        highLightedDateTimes ?: emptyList()
                    )
                }
                calendarView.layoutParams = FrameLayout.LayoutParams(
                    calendarView.dip(424),
                    calendarView.dip(305)
                )
            }
        }

        override fun initView() {
            setFullScreen(true)
        }
    }

    override fun observeData() {
        viewModel.courseDetail.observe(viewLifecycleOwner) {
            // Loading shows the spinner, Success hides it and renders, and Error hides it and
            // toasts the message; any other state is ignored.
            if (it is Resource.Loading) {
                showLoading()
            } else if (it is Resource.Success) {
                hideLoading()
                (activity as? VideoCourseLandscapeActivity)?.setTitle("")
                val data = it.data ?: return@observe

                // The flag is read and removed from the intent, so the jump to the latest lesson
                // happens on the first successful load only, and that load skips rendering the
                // list.
                val shouldForwardToLatestLearnedUnit = activity.getBooleanExtraAndRemove("key_auto_resolve_lesson_unit", false)
                if (shouldForwardToLatestLearnedUnit) {
                    viewModel.resumeStudyingLesson()
                    return@observe
                }

                val headerLesson = data.courseLessons.firstOrNull { lesson ->
                    lesson.itemType == ItemViewTypeEnum.HEADER
                }
                // This is the same list held by data, not a copy, so the insert below changes the
                // loaded data. A HEADER item is added only when none is present, so a repeated
                // emission does not add a second one. For example, [A, B] becomes [header, A, B],
                // and a later emission of that list stays unchanged.
                val mutableCourseLessons = data.courseLessons
                if (headerLesson == null) {
                    mutableCourseLessons.add(
                        0,
                        VideoCourseLesson("", "").also {
                            it.itemType = ItemViewTypeEnum.HEADER
                        }
                    )
                }
                videoCourseDetailsAdapter.setItems(mutableCourseLessons)
                // Called after setItems so the scroll works on the new list.
                videoCourseDetailLayout.scrollToLatestLearned()

                if (data.shouldShowNotice) {
                    videoCourseDetailLayout.setMarqueeTexts(viewModel.getCheckoutNotifications())
                } else {
                    videoCourseDetailLayout.hideMarqueeView()
                }

                if (data.shouldShowCheckoutCalendar) {
                    videoCourseDetailLayout.showCalendar()
                } else {
                    videoCourseDetailLayout.hideCalendar()
                }
            } else if (it is Resource.Error) {
                hideLoading()
                ToastUtils.showDefault(it.message)
            }
        }

        viewModel.playingLessonUnit.observe(viewLifecycleOwner) {
            VideoCourseLessonDetailFragment.launch(activity, it)
        }

        viewModel.checkoutDialogContent.observe(viewLifecycleOwner) {
            participateCheckoutDialog.also { dialog ->
                dialog.setContent(it)
            }.show(parentFragmentManager)
        }
        // A new dialog is created for each unlock event, and its confirm button leads to
        // onUnlockLessonClick.
        viewModel.lessonUnlockEvent.observe(viewLifecycleOwner) {
            CenterCommonDialog().apply {
                setContent(getAppString(R.string.tips_buy_this_los))
                confirmText = getAppString(R.string.buy)
                cancelText = getAppString(R.string.cancel_buy)
                setOnConfirmClick {
                    viewModel.onUnlockLessonClick(it)
                }
            }.show(parentFragmentManager)
        }
        // Success needs nothing here beyond hiding the loading indicator.
        viewModel.participateCheckoutResult.observe(viewLifecycleOwner) {
            if (it is Resource.Loading) {
                showLoading()
            } else if (it is Resource.Success) {
                hideLoading()
            } else if (it is Resource.Error) {
                hideLoading()
                ToastUtils.showDefault(it.message)
            }
        }

        // Handled the same way as the checkout result: loading indicator, then a toast on error.
        viewModel.unlockLessonResult.observe(viewLifecycleOwner) {
            if (it is Resource.Loading) {
                showLoading()
            } else if (it is Resource.Success) {
                hideLoading()
            } else if (it is Resource.Error) {
                hideLoading()
                ToastUtils.showDefault(it.message)
            }
        }

        viewModel.lessonStarted.observe(viewLifecycleOwner) {
            (activity as? VideoCourseLandscapeActivity)?.showFragment(VideoCourseLessonDetailFragment())
        }
        viewModel.checkoutRule.observe(viewLifecycleOwner) {
            // A missing start or end date falls back to now, so a rule with neither date gives a
            // range of just the current moment.
            val minDateTime = it.startDate ?: DateTime.now()
            val maxDateTime = it.endDate ?: DateTime.now()
            val highlightedDateTimeList = it.checkedDateList
            CalendarDialog(minDateTime, maxDateTime, highlightedDateTimeList).show(parentFragmentManager)
        }
        viewModel.toastMessage.observe(viewLifecycleOwner) {
            ToastUtils.showDefault(it)
        }
        // Called after every observer is registered. A missing course id extra is passed on as an
        // empty string.
        viewModel.fetchVideoCourseDetail(requireActivity().intent.getStringExtra("key_video_course_id") ?: "")
    }
}
