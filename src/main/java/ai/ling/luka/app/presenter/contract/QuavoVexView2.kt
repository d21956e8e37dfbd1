/*
 * Family management screen contract covering the family list states, one family's detail, and its
 * devices and admin tools.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.QuavoVex

interface QuavoVexView2 : BaseView<FamilyBaseContract>, HintView {
    fun showFamilyList(familyList: List<QuavoVex>)
    fun showFamilyCreated()
    fun showFamilyError(errorMsg: String)
    fun showFamilyEmpty()
    /**
     * currentFamily may be null while familyId is non-null.
     */
    fun showFamilyDetail(familyId: String, currentFamily: QuavoVex?, isAdmin: Boolean)
    fun showFamilyDeleted()
    /**
     * Both device calls take the family id and the device id together.
     */
    fun bindDevice(familyId: String, deviceId: String)
    fun unbindDevice(familyId: String, deviceId: String)
    fun showAdminTools()
    fun showFamilyDevices(familyId: String)
}
