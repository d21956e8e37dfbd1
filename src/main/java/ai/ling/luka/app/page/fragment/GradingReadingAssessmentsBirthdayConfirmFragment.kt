/*
 * Collects the child's birthday before a grading reading assessment and sends it through the
 * activity-scoped VipAssessmentViewModel. The init block builds the screen: a prompt, a tappable
 * date label that opens the date picker, and a next button that opens a confirmation dialog.
 * Confirming the picker updates the local birthday string and the label. Confirming the second
 * dialog submits that string. observeViewModel reacts to loading, errors and the birthday result,
 * and the result moves the host activity on to the testing fragment.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.page.activity.GradingReadingAssessmentsActivity
import ai.ling.luka.app.presenter.VipAssessmentViewModel
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.view.dialog.DateSelectorDialog
import ai.ling.luka.app.widget.HigherShadowButtonView
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import settings.AppConfig
import app.ui.theme.ThemeColors

import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.activityViewModels

import java.text.SimpleDateFormat
import java.util.Date

import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.sdk25.listeners.onClick
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

class GradingReadingAssessmentsBirthdayConfirmFragment: BaseFragment() {

    lateinit var textView:TextView
    /**
     * Produces yyyy-MM-dd strings, which is the form written into birthday and shown in textView
     * after a pick.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")
    private val viewModel: VipAssessmentViewModel by activityViewModels()

    /**
     * Starts from AppConfig.childBirthday and changes only in the picker's confirm handler, so the
     * submitted value is whatever the label last showed.
     */
    private var birthday = AppConfig.childBirthday

    val datePickerDialog = DateSelectorDialog().apply {
        setTitleText(getAppString(R.string.birthday))
        setConfirmText(getAppString(R.string.save))
    }

    private val confirmDialog: CenterCommonDialog = CenterCommonDialog().apply {
        setTitle(getAppString(R.string.birthday_confirm_title))
        setContent(getAppString(R.string.positive_affirmations_are_modified_and_sessions_restart))
        setCancelText(getAppString(R.string.cancel))
        setConfirmText(getAppString(R.string.determine))
        // Reads birthday when confirm is clicked, not when the dialog is built, so a date picked
        // afterwards is still the one sent.
        setOnConfirmClick {
            viewModel.updateBirthdayForAssessment(birthday)
        }
    }

    init {
        generateView {
            relativeLayout {
                layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)
                addText(getAppString(R.string.enter_your_baby_date_of_birth_which_is_used_to_assess_baby_language_levels)){
                    textSize = 20f
                    setLineSpacing(4f, 1.3f)
                    gravity = Gravity.CENTER
                }.lparams(width = matchParent, height = wrapContent) {
                    horizontalMargin = dip(70)
                    topMargin = dip(88)
                }
                // Kept so the picker's confirm handler can replace the displayed date.
                textView = addText(birthday) {
                    textSize = 24f
                    textColor = ThemeColors.toColorInt("#333333")
                    gravity = Gravity.CENTER
                    onClick {
                        datePickerDialog.show(childFragmentManager)
                    }
                }.lparams(width = matchParent, height = wrapContent) {
                    centerInParent()
                }
                customView<HigherShadowButtonView> {
                    text = getAppString(R.string.snext)
                    setOnclicked(true)
                    imgShadow.setBackgroundResource(R.drawable.luka_radius12_background)
                    onClickView = {
                        showConfirmDialog()
                    }
                }.lparams(width = wrapContent, height = wrapContent){
                    centerHorizontally()
                    alignParentBottom()
                }
            }
            datePickerDialog.setOnCancelClick {
                datePickerDialog.dismiss()
            }
            datePickerDialog.setOnConfirmClick {
                // If the picker or its currentDate is null, birthday and the label stay unchanged,
                // but the dialog is still dismissed below.
                datePickerDialog.picker?.let{ datePicker->
                    datePicker.currentDate?.let {
                        // Compared in epoch milliseconds. A pick at or after this instant takes
                        // the else branch, so picking tomorrow stores today's date string.
                        val currentDate = Date()
                        // A date in the future is replaced by today
                        birthday = if(it.time < currentDate.time) {
                            dateFormat.format(it)
                        } else {
                            dateFormat.format(currentDate)
                        }
                        textView.text = birthday
                    }
                }
                datePickerDialog.dismiss()
            }
        }
    }

    override fun observeViewModel() {

        // Drives the shared loading indicator from the view model's state.
        viewModel.loadingState().observe(viewLifecycleOwner) { status ->
            if (status) showLoading() else hideLoading()
        }
        // Clears loading before the toast so a failed update does not leave the indicator
        // spinning.
        viewModel.errorState().observe(viewLifecycleOwner) { err ->
            hideLoading()
            ToastUtils.showDefault(err.message)
        }
        // Any emission triggers navigation, and the emitted value is not read. The safe cast makes
        // this a no-op under any other host activity.
        viewModel.getBirthdayLiveData().observe(viewLifecycleOwner) {
            hideLoading()
            (activity as? GradingReadingAssessmentsActivity)?.showFragment(GradingReadingAssessmentsTestingFragment())
        }
    }

    /**
     * Submission happens only through this dialog's confirm button, so the next button never calls
     * the view model directly.
     */
    private fun showConfirmDialog() {
        confirmDialog.show(childFragmentManager)
    }

}
