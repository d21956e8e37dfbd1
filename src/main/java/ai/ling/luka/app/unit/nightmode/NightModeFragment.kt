/*
 * Shows and edits a robot's night-mode setting: an on/off switch, a start and end time picker, an
 * explanation text and a finish button that sends the values. The fragment keeps the editable
 * state in nightModeOn, startTime, endTime and locale, which the view callbacks update and the
 * finish button packs into a RobotSettingRequestEntity for the presenter. Data arrives through
 * updateView, which writes that state, copies it into the widgets and stores the entity in
 * RepoManager.SettingCache. initView starts loading, and onResume/onPause start and stop the
 * presenter in pairs. Only admins get enabled controls and a visible finish button.
 */
package ai.ling.luka.app.unit.nightmode

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceDrawables
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.analysis.AnalysisEventPool
import ai.ling.luka.app.analysis.AnalysisTracker
import ai.ling.luka.app.base.BaseFragment
import app.ui.theme.ThemeColors as ColorConstants
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.titleTypeface
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.resString
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.repo.AppRepository
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.repo.RepoManager
import ai.ling.luka.app.repo.entity.SettingEntity
import ai.ling.luka.app.repo.entity.request.RobotSettingRequestEntity
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.view.item.SwitchSettingButton
import ai.ling.luka.app.view.item.TimePickerSettingButton
import ai.ling.lib.skel.extension.Logger2 as Logger
import app.screen.ScreenUtils

import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView

import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.verticalLayout

class NightModeFragment : BaseFragment(), NightModeContract.View2 {
    /**
     * Working copy of the switch state, sent on save; it changes through the switch callback or
     * updateView, never from the widget directly.
     */
    private var nightModeOn = false

    private val defaultStartTime = "20:00"
    private val defaultEndTime = "06:00"
    private var startTime = defaultStartTime
    private var endTime = defaultEndTime

    private lateinit var switchBtn: SwitchSettingButton
    private lateinit var startTimeWheel: TimePickerSettingButton
    private lateinit var endTimeWheel: TimePickerSettingButton
    /**
     * Filled in initView, so a send result that arrives before initView would show an empty toast.
     */
    private var sendSucceedHint = ""
    private var sendFailedHint = ""
    private lateinit var finishBtn: TextView
    /**
     * Taken from the loaded entity and sent back unchanged with each save, so the fragment never
     * edits it.
     */
    private var locale = ""

    override fun setPresenter(presenter: Any) {
        // Smart-casts the parameter, throwing ClassCastException for any other type before the
        // presenter is replaced.
        presenter as NightModeContract.Presenter
        attachPresenter(presenter)
    }

    /**
     * The default presenter, bound to this view, which setPresenter can swap out later.
     */
    private var presenter: NightModeContract.Presenter = NightModePresenter(this)

    init {
        generateView {
            verticalLayout {

                lparams {
                    width = matchParent
                    height = matchParent

                }
                verticalLayout {
                    switchBtn = customView<SwitchSettingButton> {

                        lparams {
                            topMargin = dip(26)

                        }
                        setBackgroundColor(ResourceManager.color(AppColor.SIMILAR_WHITE))
                        title = resString(R.string.night_mode_hint_luka_night_mode)
                        // Any switch change enables finishBtn and makes both pickers match the
                        // switch, so times can only be edited while night mode is on.
                        onCheckedChange = {
                            finishBtn.isEnabled = true
                            startTimeWheel.available = it
                            endTimeWheel.available = it
                            nightModeOn = it
                        }
                        // Shows a toast, only for non-admins, when they tap a disabled control;
                        // the same handler is repeated on both pickers.
                        onDisableClick = {
                            if (!AppRepository.ChildRepository.isAdmin()) {
                                ToastUtils.show(resString(R.string.night_mode_hint_only_admin_can_set))
                            }
                        }
                    }



                    startTimeWheel = customView<TimePickerSettingButton> {
                        lparams {
                            topMargin = dip(26)
                        }
                        title = resString(R.string.night_mode_hint_start_time)
                        setBackgroundColor(ResourceManager.color(AppColor.SIMILAR_WHITE))
                        bottomLineVisible = false
                        available = AppRepository.ChildRepository.isAdmin()
                        // Placeholder taken from the picker's own dialog; initView and updateView
                        // overwrite it.
                        text = "${dialog.hour()}:${dialog.minute()}"
                        // finishBtn is enabled only when the picked value differs from the stored
                        // string, but startTime is always overwritten.
                        onSelected = { h, m ->
                            if (!TextUtils.equals(startTime, "$h:$m")) {
                                finishBtn.isEnabled = true
                            }
                            startTime = "$h:$m"
                        }

                        onDisableClick = {
                            if (!AppRepository.ChildRepository.isAdmin()) {
                                ToastUtils.show(resString(R.string.night_mode_hint_only_admin_can_set))
                            }
                        }
                    }


                    endTimeWheel = customView<TimePickerSettingButton> {
                        title = resString(R.string.night_mode_hint_end_time)
                        setBackgroundColor(ResourceManager.color(AppColor.SIMILAR_WHITE))
                        topLineMargin = dip(20)
                        available = AppRepository.ChildRepository.isAdmin()
                        text = "${dialog.hour()}:${dialog.minute()}"
                        // Same rule as the start picker, applied to endTime.
                        onSelected = { h, m ->
                            if (!TextUtils.equals(endTime, "$h:$m")) {
                                finishBtn.isEnabled = true
                            }
                            endTime = "$h:$m"
                        }
                        onDisableClick = {
                            if (!AppRepository.ChildRepository.isAdmin()) {
                                ToastUtils.show(resString(R.string.night_mode_hint_only_admin_can_set))
                            }
                        }
                    }

                    addText(resString(R.string.night_mode_hint_night_mode_explanition)) {
                        lparams {
                            leftMargin = dip(14)
                            rightMargin = dip(14)
                            topMargin = dip(26)
                        }
                        gravity = Gravity.LEFT
                        setTextSize(TextSizes.smallTextSize)
                        setTextColor(ColorConstants.withAlpha(ResourceManager.color(AppColor.MAIN_CONTENT), 0.5f))

                        setLineSpacing(1f, 1.5f)
                    }

                }.lparams {
                    // With height 0 the two weights split the free height 8.5 : 1.5, so the
                    // settings area gets 85% and the button area 15%.
                    weight = 8.5f
                    height = 0
                    width = matchParent
                    gravity = Gravity.TOP
                }
                verticalLayout {
                    finishBtn = addText(resString(R.string.global_common_complete)) {

                        background = ResourceDrawables.Backgrounds.buttonBackground()
                        setTextSize(TextSizes.normal())
                        setTextColor(ResourceManager.color(AppColor.SIMILAR_WHITE))
                        if (AppRepository.ChildRepository.isAdmin()) {
                            show()
                        } else {
                            hide()
                        }
                        // Disabled until some change, so an untouched form can't be resent.
                        isEnabled = false
                        setTypeface(titleTypeface())
                        onClick {

                            try {
                                // The request is sent before showLoading; if building or sending
                                // it throws, the catch shows a failure toast, and both the loading
                                // indicator and the tracking event are skipped.
                                presenter.saveSettings(RobotSettingRequestEntity(nightModeOn, startTime, endTime, locale))
                                showLoading()
                                AnalysisTracker.track(AnalysisEventPool.NightMode, Pair(AnalysisTracker.keyOpen(), nightModeOn), Pair(AnalysisTracker.keyStartTime(), startTime), Pair(AnalysisTracker.keyEndTime(), endTime))
                            } catch (e: Exception) {
                                ToastUtils.show(resString(R.string.night_mode_hint_send_failed))

                                Logger.error("send exception")
                                e.printStackTrace()
                            }
                        }
                    }.lparams {
                        // The button is 67% of screen width with a height of 22% of that; for a
                        // 1080 px screen, 1080 × 0.67 = 723.6 becomes 723, and 723 × 0.22 = 159.06
                        // becomes 159.
                        width = (ScreenUtils.getScreenWidth(activity) * 0.67f).toInt()
                        height = (width * 0.22f).toInt()
                        gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                    }
                }.lparams {
                    width = matchParent
                    height = 0
                    weight = 1.5f
                    gravity = Gravity.TOP
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        // Starts the request and shows loading; updateView or showError later hide it.
        presenter.loadData()
        showLoading()
        // Defaults are shown first, then replaced by any cached setting, so a cached value appears
        // before the server reply.
        startTimeWheel.text = defaultStartTime
        endTimeWheel.text = defaultEndTime
        RepoManager.SettingCache.setting?.apply {
            startTimeWheel.text = night_mode_start
            endTimeWheel.text = night_mode_end
        }
        sendSucceedHint = resString(R.string.night_mode_hint_send_succeed)
        sendFailedHint = resString(R.string.night_mode_hint_send_failed)
    }

    fun attachPresenter(presenter: NightModeContract.Presenter) {
        this.presenter = presenter
    }

    override fun onResume() {
        super.onResume()
        // start here and stop in onPause keep the presenter active only while the fragment is in
        // the foreground.
        presenter.start()
    }

    override fun onPause() {
        super.onPause()

        presenter.stop()
    }

    override fun updateView(entity: SettingEntity?) {
        // Loading is hidden before the null check, so a null result still clears the indicator.
        hideLoading()
        if (entity == null) {
            return
        }
        locale = entity.locale ?: ""
        switchBtn.available = AppRepository.ChildRepository.isAdmin()
        // Pickers are editable only for an admin and only when night mode is already on, matching
        // the switch callback's rule.
        startTimeWheel.available = AppRepository.ChildRepository.isAdmin() && entity.open_night_mode
        endTimeWheel.available = AppRepository.ChildRepository.isAdmin() && entity.open_night_mode
        if (AppRepository.ChildRepository.isAdmin()) {
            finishBtn.show()
        } else {
            finishBtn.hide()
        }
        // Caches the reply so the next initView and showError can show it without the server.
        RepoManager.SettingCache.setting = entity
        nightModeOn = entity.open_night_mode
        startTime = entity.night_mode_start
        endTime = entity.night_mode_end

        //服务器没有保存的时间时使用默认值
        if (TextUtils.isEmpty(entity.night_mode_start) || TextUtils.isEmpty(entity.night_mode_end)) {
            // Both times are reset together even if only one is empty, so a saved pair is never
            // mixed with a default.
            startTime = defaultStartTime
            endTime = defaultEndTime
        }
        // onCheckedChange above would enable finishBtn, so the switch is set through this separate
        // method rather than by a normal toggle.
        switchBtn.switchButton.setCheckedImmediatelyNoEvent(entity.open_night_mode)
        startTimeWheel.text = startTime
        endTimeWheel.text = endTime
    }

    override fun showError(error: ErrorEntity) {
        // Falls back to the last cached setting through updateView, which also hides loading; with
        // no cache it only hides loading.
        RepoManager.SettingCache.setting.let {
            if (it != null) {
                updateView(it)
            } else {
                hideLoading()
            }
        }
    }

    override fun showToast(resId: Int) {
        ToastUtils.show(resString(resId))
    }

    override fun dismissLoading() {
        hideLoading()
    }

    override fun showSendSucceed() {
        ToastUtils.show(sendSucceedHint)
    }

    override fun showSendFailed() {
        ToastUtils.show(sendFailedHint)
    }

    override fun close() {
        // Finishes the hosting activity; when detached, activity is null and nothing happens.
        activity?.finish()
    }
}
