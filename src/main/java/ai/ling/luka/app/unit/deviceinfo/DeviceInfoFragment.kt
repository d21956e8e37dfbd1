/*
 * Builds a vertical list of four label/value rows for the device model, device id, app version and
 * ROM version, and fills their right-hand text from ChildRepository. When data is initialised, the
 * values already held by the repository appear first, and then the presenter is asked to load
 * data. The presenter reports back through showLoading, showDeviceInfo or showError.
 * showDeviceInfo reads the repository again, so new data shows only after the repository itself
 * has been updated. The presenter is started on every resume and stopped on every pause.
 */
package ai.ling.luka.app.unit.deviceinfo

import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.repo.ChildRepository
import ai.ling.luka.app.repo.ErrorEntity
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.view.item.RightTextSettingButton
import org.jetbrains.anko.dip
import org.jetbrains.anko.verticalLayout

class DeviceInfoFragment: BaseFragment(), DeviceInfoContract.DeviceInfoView {

    private lateinit var deviceModelView: RightTextSettingButton
    private lateinit var deviceCodeView: RightTextSettingButton
    private lateinit var deviceAppVersion: RightTextSettingButton
    private lateinit var deviceRomVersion: RightTextSettingButton

    /**
     * The presenter is created with this fragment as its view; setPresenter can replace it later.
     */
    private var presenter: DeviceInfoContract.DeviceInfoPresenter = DeviceInfoPresenterImpl(view = this)

    init {
        setContent {
            verticalLayout {
                // device model
                val btnDeviceModel = RightTextSettingButton(context)
                // Only the first row gets a top margin, so the four rows form one block set apart
                // from the content above.
                btnDeviceModel.lparams {
                    topMargin = context.dip(26)
                }
                btnDeviceModel.setBackgroundColor(ResourceManager.color(AppColor.SIMILAR_WHITE))
                btnDeviceModel.bottomLineMargin = context.dip(20)
                btnDeviceModel.title = getAppString(R.string.device_info_hint_luka_model)
                btnDeviceModel.setOnClickListener {  }

                addView(btnDeviceModel)

                deviceModelView = btnDeviceModel

                // device id
                val btnDeviceId = RightTextSettingButton(context)
                btnDeviceId.setBackgroundColor(ResourceManager.color(AppColor.SIMILAR_WHITE))
                // Rows after the first hide their top line, so each boundary between rows shows
                // only one divider, the bottom line of the row above.
                btnDeviceId.topLineVisible = false
                btnDeviceId.bottomLineMargin = context.dip(20)
                btnDeviceId.title = getAppString(R.string.device_info_hint_luka_id)
                btnDeviceId.setOnClickListener {  }

                addView(btnDeviceId)

                deviceCodeView = btnDeviceId

                // app version
                val btnAppVersion = RightTextSettingButton(context)
                btnAppVersion.setBackgroundColor(ResourceManager.color(AppColor.SIMILAR_WHITE))
                btnAppVersion.topLineVisible = false
                btnAppVersion.bottomLineMargin = context.dip(20)
                btnAppVersion.title = getAppString(R.string.device_info_hint_luka_app_version)
                btnAppVersion.setOnClickListener {  }

                addView(btnAppVersion)

                deviceAppVersion = btnAppVersion

                // rom version
                val btnRomVersion = RightTextSettingButton(context)
                btnRomVersion.setBackgroundColor(ResourceManager.color(AppColor.SIMILAR_WHITE))
                btnRomVersion.topLineVisible = false
                // Unlike the rows above, the last row sets no bottomLineMargin, so its bottom line
                // keeps the button's default margin.
                btnRomVersion.title = getAppString(R.string.device_info_hint_luka_rom_version)
                btnRomVersion.setOnClickListener {  }

                addView(btnRomVersion)

                deviceRomVersion = btnRomVersion
            }
        }
    }

    override fun setPresenter(presenter: DeviceInfoContract.DeviceInfoPresenter) {
        this.presenter = presenter
    }

    override fun initData() {
        super.initData()
        fillDeviceInfo()
        // The rows are filled from the repository before loadData runs, so values already held
        // appear without waiting for the load.
        presenter.loadData()
    }

    /**
     * This relies on the lateinit row fields, which are assigned only inside the setContent
     * builder, so that builder must have run first.
     */
    private fun fillDeviceInfo() {
        val deviceEntity = ChildRepository.getDevice()
        // If the repository holds no device, this leaves every row unchanged, including the app
        // version row.
        deviceEntity?.let {
            deviceModelView.setRightText(it.model)

            deviceCodeView.setRightText(it.udid)

            val appVersion = ChildRepository.getAppVersion()
            // A null app version is shown as "0.0.0" rather than as an empty value.
            deviceAppVersion.setRightText(appVersion ?: "0.0.0")

            deviceRomVersion.setRightText(it.romVersion)
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.start()
    }

    override fun onPause() {
        super.onPause()
        presenter.stop()
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun showDeviceInfo() {
        // The loading dialog is dismissed before the rows are refilled from the repository.
        dismissLoadingDialog()
        fillDeviceInfo()
    }

    override fun showError(error: ErrorEntity) {
        dismissLoadingDialog()
        // On error, the rows keep whatever fillDeviceInfo last wrote, and only the error message
        // is shown as a toast.
        ToastUtils.showToast(error.message)
    }

}
