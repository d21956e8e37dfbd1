package ai.ling.luka.app.presenter.contract

import ai.ling.luka.app.base.BasePresenter
import ai.ling.luka.app.model.entity.ui.AppAvatarStsEntity
import ai.ling.luka.app.model.entity.ui.ChildInfo
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import java.io.File

/**
 * QuavoVexView takes this BasePresenter as its presenter type. The baby info page calls
 * refreshAccountInfo to load the roles and updateChildInfo to save an existing child;
 * submitChildInfo creates a child with its family.
 */
interface ChildInfoView : BasePresenter {
    fun refreshAccountInfo()
    fun updateChildInfo(childInfo: ChildInfo)
    /**
     * Declares the OSS ClientException and ServiceException so Java callers of the upload must
     * handle them.
     */
    @Throws(ClientException::class, ServiceException::class)
    fun uploadChildAvatar(appAvatarStsEntity: AppAvatarStsEntity, file: File)
    fun requestAvatarSts()
    fun submitChildInfo(childInfo: ChildInfo, memberRoleName: String)
    fun updateChildRole(childId: String, roleName: String)
}
