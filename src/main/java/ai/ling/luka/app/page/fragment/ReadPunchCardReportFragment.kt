/*
 * Shows a reading clock-in report screen and pops one-time image hints for clock-in records. Setup
 * runs in onLoadArguments: it copies the report type, total days, report key and current day from
 * the host activity's intent, subscribes the presenter, hooks the activity's share button to the
 * layout and then asks the presenter for either a clock-in report or a clock-in record. The
 * presenter answers through the ReadingClockInView2 callbacks, which hand the data to
 * ReadPunchCardReportLayout or toggle the loading view. Hint dialogs check SharedPreferences so
 * that a given id triggers a hint at most once.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.cache.SharedPreferencesManager
import ai.ling.luka.app.constant.ReadClockReportInfo
import ai.ling.luka.app.model.entity.ui.ReadingClockIn
import ai.ling.luka.app.model.entity.ui.ReadingClockInRecord
import ai.ling.luka.app.page.activity.ReadPunchCardReportActivity
import ai.ling.luka.app.page.layout.ReadPunchCardReportLayout
import ai.ling.luka.app.presenter.ReadingClockInPresenter
import ai.ling.luka.app.presenter.contract.ReadingClockInView2
import ai.ling.luka.app.widget.dialog.SimpleCenterImgDialog

import android.os.Handler
import android.view.ViewGroup

import androidx.annotation.DrawableRes

import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout

class ReadPunchCardReportFragment : BaseFragment(), ReadingClockInView2 {

    /**
     * Starts as the week type but is always overwritten in onLoadArguments; requestReportData
     * compares it to choose which presenter request runs.
     */
    private var reportType = ReadClockReportInfo.WEEK.type
    private var totalDays = 7
    private var clockInReport = ""
    /**
     * Milliseconds a hint dialog stays on screen before it is dismissed.
     */
    private val dismissDelay = 2000L

    private var currentDay = 0

    /**
     * A single dialog instance is reused for both hint images, with its image swapped in showHint
     * before each show.
     */
    private val tipDialog by lazy {
        SimpleCenterImgDialog()
    }

    private val presenter by lazy {
        ReadingClockInPresenter(this)
    }

    private val layout by lazy {
        ReadPunchCardReportLayout(this, this)
    }

    init{
        generateView {
            relativeLayout {
                addView(layout.createView(context), ViewGroup.LayoutParams(matchParent, matchParent))
            }
        }
    }

    override fun showClockInRecord(readingClockInRecord: ReadingClockInRecord) {
        layout.bindRecord(readingClockInRecord)
    }

    override fun showClockInDetail(readingClockIn: ReadingClockIn) {
        layout.bindClockIn(readingClockIn)
    }


    override fun showClockInFinished() {

    }

    /**
     * The hint text is ignored; the hint is shown as the loading view, and hideHint removes it
     * again.
     */
    override fun showHint(extraHint: String) {
        showLoadingView()
    }

    override fun hideHint() {
        hideLoadingView()
    }

    override fun showNoClockInRecord() {
        layout.refresh()
    }

    override fun showRecordDetail(id: String) {
        // Key and value are both the id, so the hint dialog appears only the first time a given id
        // arrives. showRecordDetail and onRecordSelected share this key space, so an id seen by one
        // also suppresses the other.
        getHint(id, id).apply {
            if (!this) {
                showHint(tipDialog, R.drawable.ic_clock_in_patch_tip)
                // Handler() binds to the calling thread's looper, so the dialog closes 2000 ms
                // later whether or not the user has touched it.
                Handler().postDelayed({
                    dismissDialog(tipDialog)
                }, dismissDelay)
            }
        }
    }

    override fun onRecordSelected(id: String) {
        getHint(id, id).apply {
            if (!this) {
                showHint(tipDialog, R.drawable.ic_clock_in_removed_tip)
                Handler().postDelayed({
                    dismissDialog(tipDialog)
                }, dismissDelay)
            }
        }
    }

    // Returns true when the stored value for key already equals id; otherwise stores it and returns false
    private fun getHint(key: String, id: String): Boolean {
        return if (SharedPreferencesManager.getString(key, "") != id) {
            SharedPreferencesManager.putString(key, id)
            false
        } else {
            true
        }
    }

    private fun showHint(dialog: SimpleCenterImgDialog, @DrawableRes res: Int) {
        // The image must be set before showDialog so that the dialog renders the chosen drawable.
        dialog.imageResId = res
        dialog.showDialog(fragmentManager)
    }

    private fun dismissDialog(dialog: SimpleCenterImgDialog) {
        dialog.dismissDialog()
    }

    override fun onLoadArguments() {
        super.onLoadArguments()
        // toString() on a missing extra gives the text "null" rather than falling back to the week
        // default, so such a launch takes the record branch in requestReportData.
        reportType = activity?.intent?.getStringExtra("key_start_up_from_id").toString()
        // Falls back to 7 when the activity is gone or the extra is absent.
        totalDays = activity?.intent?.getIntExtra("key_clock_in_totaldays", 7) ?: 7
        clockInReport = activity?.intent?.getStringExtra("key_clock_in_report") ?: ""
        currentDay = activity?.intent?.getIntExtra("key_clock_in_current_day",0) ?: 0

        // Subscribing comes before initClickEvent because that method sends the first presenter
        // request.
        presenter.subscribe()
        initClickEvent()
    }

    private fun initClickEvent() {
        (requireActivity() as ReadPunchCardReportActivity).setOnShareListener{shareChannel->
            layout.shareReport(shareChannel)
        }
        requestReportData()
    }

    private fun requestReportData() {
        // For example, a week-type launch calls requestClockInReport, and any other type calls
        // requestClockInRecord; both receive the same clockInReport value.
        if (reportType == ReadClockReportInfo.WEEK.type) {
            presenter.requestClockInReport(clockInReport)
        } else {
            presenter.requestClockInRecord(clockInReport)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is released with the view, not with the fragment.
        presenter.unsubscribe()
    }

    fun getTotalDays(): Int {
        return totalDays
    }
}
