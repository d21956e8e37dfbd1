/*
 * Manages the user's families and devices: switching the current family or device, deleting
 * either, and starting device binding. The layout's callbacks are wired once in the lazy layout
 * and go straight to QuavoVexPresenter3; deletions are first confirmed in a CenterCommonDialog.
 * The presenter answers through QuavoVexView2, and the KDoc on several overrides records what each
 * callback means in this screen. A result either reloads the whole family list or patches the
 * layout in place through removeFamily, removeDevice or selectFamily.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.QuavoVex
import ai.ling.luka.app.page.activity.ChooseSkuModelActivity
import ai.ling.luka.app.page.activity.FamilyManageActivity
import ai.ling.luka.app.page.layout.FamilyManageLayout
import ai.ling.luka.app.presenter.QuavoVexPresenter3
import ai.ling.luka.app.presenter.contract.QuavoVexView2
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import android.view.ViewGroup
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.support.v4.startActivity

/**
 * 家庭与设备管理：切换当前家庭/设备，删除家庭或设备，添加设备
 * keyIsManageDevice 为 true 时打开即展开设备列表
 */
class FamilyManageFragment : BaseFragment(), QuavoVexView2 {

    private val presenter = QuavoVexPresenter3(this)

    private val layout by lazy {
        FamilyManageLayout().apply {
            // Read once, when the layout is first built; a missing extra or a detached activity
            // leaves the list collapsed.
            setStartExpandedValue(activity?.intent?.getBooleanExtra(FamilyManageActivity.manageDeviceKey, false) ?: false)
            // Adding a family and adding a device both open the same SKU model chooser.
            onAddFamilyClick = { startActivity<ChooseSkuModelActivity>() }
            onAddDeviceClick = { startActivity<ChooseSkuModelActivity>() }
            onDeleteFamilyClick = { quavoVex -> confirmDeleteFamily(quavoVex) }
            setAsSelectedFamilyClick = { familyId -> presenter.leaveFamily(familyId) }
            onDeleteDeviceClick = { quavoVex, device ->
                confirm(getAppString(R.string.device_manage_dialog_content_member_unbind_cofirm)) {
                    presenter.deleteDevice(quavoVex.familyId, device.robotId)
                }
            }
            setAsSelectedDeviceClick = { familyId, deviceId -> presenter.changeCurrentDevice(familyId, deviceId) }
            onQuavoVexChanged = { presenter.updateDeviceViewDateTime(it.familyId) }
        }
    }

    init {
        generateView {
            addView(layout.createView(requireContext()), ViewGroup.LayoutParams(matchParent, matchParent))
        }
    }

    override fun start() {
        super.start()
        presenter.subscribe()
        presenter.refreshFamilyList()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    /**
     * 管理员删除会把设备从整个家庭解绑，成员只退出自己
     */
    private fun confirmDeleteFamily(quavoVex: QuavoVex) {
        // Admin only when the current user's own member entry is an admin; another admin in the
        // family does not count.
        val isAdmin = quavoVex.familyMembers.any { it.isSelf && it.isAdmin }
        val content = if (isAdmin) R.string.device_manage_dialog_content_admin_unbind_confirm
        else R.string.device_manage_dialog_content_member_unbind_cofirm
        // The same flag picks the dialog text and is passed on to selectFamily.
        confirm(getAppString(content)) { presenter.selectFamily(quavoVex.familyId, isAdmin) }
    }

    private fun confirm(message: String, onConfirm: () -> Unit) {
        CenterCommonDialog().apply {
            content = message
            cancelText = this@FamilyManageFragment.getAppString(R.string.cancel)
            confirmText = this@FamilyManageFragment.getAppString(R.string.confirm)
            // Every confirmation uses one tag, and each call shows a new dialog instance.
            setOnConfirmClick(onConfirm)
        }.show(childFragmentManager, "family_manage_confirm")
    }

    override fun showHint(extraHint: String) = showLoading()

    override fun hideHint() = hideLoading()

    override fun showFamilyList(familyList: List<QuavoVex>) = layout.showFamilyList(familyList)

    /**
     * Creating a family reloads the full list instead of patching the layout.
     */
    override fun showFamilyCreated() = presenter.refreshFamilyList()

    override fun showFamilyError(errorMsg: String) = ToastUtils.showDefault(errorMsg)

    /** 删除设备失败 */
    override fun showFamilyEmpty() = ToastUtils.showDefault(getAppString(R.string.set_fail))

    /** 删除家庭成功 */
    override fun showFamilyDetail(familyId: String, currentFamily: QuavoVex?, isAdmin: Boolean) =
        layout.removeFamily(familyId, currentFamily)

    /** 切换当前设备失败 */
    override fun showFamilyDeleted() = ToastUtils.showDefault(getAppString(R.string.set_fail))

    /**
     * A bound device reloads the whole list, while unbindDevice only removes that device's row.
     */
    override fun bindDevice(familyId: String, deviceId: String) = presenter.refreshFamilyList()

    override fun unbindDevice(familyId: String, deviceId: String) = layout.removeDevice(familyId, deviceId)

    /** 删除家庭失败 */
    override fun showAdminTools() = ToastUtils.showDefault(getAppString(R.string.set_fail))

    override fun showFamilyDevices(familyId: String) = layout.selectFamily(familyId)
}
