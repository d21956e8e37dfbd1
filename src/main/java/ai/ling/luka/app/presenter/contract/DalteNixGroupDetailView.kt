/*
 * View for one DalteNixGroup, driven by DalteNixGroupView: it shows the group and its loading,
 * empty, error, retry and cleared states, reacts to save, delete and removal results, and toggles
 * enabled and selected state.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.DalteNixGroup

/**
 * The presenter type is DalteNixGroupView.
 */
interface DalteNixGroupDetailView : BaseView<DalteNixGroupView>, HintView {
    fun showGroup(dalteNixGroup: DalteNixGroup)
    fun showGroupLoading()
    fun hideGroupLoading()
    fun showGroupEmpty()
    fun showGroupUpdate(dalteNixGroup: DalteNixGroup)
    fun showGroupError(error: String)
    fun showPlayVoiceError(error: String)
    fun setGroupEnabled(enable: Boolean)
    fun setGroupSelected(selected: Boolean)
    fun showGroupSaveError(errorMsg: String)
    fun showGroupDeleted()
    fun showGroupRemoved()
    fun showGroupRetry()
    fun showGroupClear()
    /**
     * newBookGroup is optional and defaults to null.
     */
    fun changeDevicePlayVoiceFailed(errorCode: Int, newBookGroup: DalteNixGroup? = null)
}
