/*
 * View for a QuavoVex whose presenter type is ChildInfoView: it shows the QuavoVex, a child's
 * info, a role list and the family avatar, and reports loading, load, save and removal errors and
 * a success flag.
 */
package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BaseView
import ai.ling.luka.app.model.entity.ui.AppAvatarStsEntity
import ai.ling.luka.app.model.entity.ui.ChildInfo
import ai.ling.luka.app.model.entity.ui.QuavoVex
import ai.ling.luka.app.model.entity.ui.RoleEntity
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException

interface QuavoVexView : BaseView<ChildInfoView> {
    fun showFamilyLoading()
    fun showQuavoVex(quavoVex: QuavoVex)
    fun showFamilyError(errorMsg: String)
    fun showFamilySaveError(errorMsg: String)
    /**
     * Declared so Java callers see the OSS client and service exceptions.
     */
    @Throws(ClientException::class, ServiceException::class)
    fun uploadFamilyAvatar(appAvatarStsEntity: AppAvatarStsEntity)
    fun showFamilyAvatar(avatar: String)
    fun showFamilyRemoveError(errorMsg: String)
    fun showFamilyLoadError(errorMsg: String)
    fun showFamilyChild(childInfo: ChildInfo)
    fun showFamilyResult(isSuccess: Boolean)
    fun showRoles(roleList: List<RoleEntity>)
}
